package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.concurrent.Executor;

/** Builds a new Uploader from its providers on every get(). */
public final class Uploader_Factory implements c.a.a_2<Uploader> {
  private final c.a.a_2<Context> context;
  private final c.a.a_2<MetadataBackendRegistry> backendRegistry;
  private final c.a.a_2<EventStore> eventStore;
  private final c.a.a_2<WorkScheduler> workScheduler;
  private final c.a.a_2<Executor> executor;
  private final c.a.a_2<EventStore> guard;
  private final c.a.a_2<Clock> eventClock;
  private final c.a.a_2<Clock> uptimeClock;
  private final c.a.a_2<EventStore> metricsStore;

  private Uploader_Factory(c.a.a_2<Context> context, c.a.a_2<MetadataBackendRegistry> backendRegistry,
      c.a.a_2<EventStore> eventStore, c.a.a_2<WorkScheduler> workScheduler, c.a.a_2<Executor> executor,
      c.a.a_2<EventStore> guard, c.a.a_2<Clock> eventClock, c.a.a_2<Clock> uptimeClock,
      c.a.a_2<EventStore> metricsStore) {
    this.context = context;
    this.backendRegistry = backendRegistry;
    this.eventStore = eventStore;
    this.workScheduler = workScheduler;
    this.executor = executor;
    this.guard = guard;
    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
    this.metricsStore = metricsStore;
  }

  public static Uploader_Factory create(c.a.a_2<Context> context, c.a.a_2<MetadataBackendRegistry> backendRegistry,
      c.a.a_2<EventStore> eventStore, c.a.a_2<WorkScheduler> workScheduler, c.a.a_2<Executor> executor,
      c.a.a_2<EventStore> guard, c.a.a_2<Clock> eventClock, c.a.a_2<Clock> uptimeClock,
      c.a.a_2<EventStore> metricsStore) {
    return new Uploader_Factory(context, backendRegistry, eventStore, workScheduler, executor, guard, eventClock,
        uptimeClock, metricsStore);
  }

  @Override
  public Uploader get() {
    return new Uploader(context.get(), backendRegistry.get(), eventStore.get(), workScheduler.get(),
        executor.get(), guard.get(), eventClock.get(), uptimeClock.get(), metricsStore.get());
  }
}
