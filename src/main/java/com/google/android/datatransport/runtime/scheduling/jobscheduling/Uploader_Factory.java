/*
 * Assembles an Uploader from nine providers: create() keeps them through the private constructor,
 * and get() queries each one in the order the Uploader constructor takes them. Several of those
 * providers may themselves be factories, so a single get() can build a new backend registry, work
 * scheduler and executor unless those providers cache.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/** Builds a new Uploader from its providers on every get(). */
public final class Uploader_Factory implements Provider<Uploader> {
  private final Provider<Context> context;
  private final Provider<MetadataBackendRegistry> backendRegistry;
  /**
   * The three Provider<EventStore> parameters, eventStore, guard and metricsStore, sit in separate
   * positions; because they share a type, passing them in the wrong order still compiles.
   */
  private final Provider<EventStore> eventStore;
  private final Provider<WorkScheduler> workScheduler;
  private final Provider<Executor> executor;
  private final Provider<EventStore> guard;
  private final Provider<Clock> eventClock;
  private final Provider<Clock> uptimeClock;
  private final Provider<EventStore> metricsStore;

  private Uploader_Factory(Provider<Context> context, Provider<MetadataBackendRegistry> backendRegistry,
      Provider<EventStore> eventStore, Provider<WorkScheduler> workScheduler, Provider<Executor> executor,
      Provider<EventStore> guard, Provider<Clock> eventClock, Provider<Clock> uptimeClock,
      Provider<EventStore> metricsStore) {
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

  public static Uploader_Factory create(Provider<Context> context, Provider<MetadataBackendRegistry> backendRegistry,
      Provider<EventStore> eventStore, Provider<WorkScheduler> workScheduler, Provider<Executor> executor,
      Provider<EventStore> guard, Provider<Clock> eventClock, Provider<Clock> uptimeClock,
      Provider<EventStore> metricsStore) {
    return new Uploader_Factory(context, backendRegistry, eventStore, workScheduler, executor, guard, eventClock,
        uptimeClock, metricsStore);
  }

  @Override
  public Uploader get() {
    // workScheduler.get() and executor.get() run after the store is fetched; with a non-caching
    // executor provider such as ExecutionModule_ExecutorFactory, each Uploader would get its own
    // single-thread executor.
    return new Uploader(context.get(), backendRegistry.get(), eventStore.get(), workScheduler.get(),
        executor.get(), guard.get(), eventClock.get(), uptimeClock.get(), metricsStore.get());
  }
}
