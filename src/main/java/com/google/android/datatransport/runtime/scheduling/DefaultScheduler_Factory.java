package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.concurrent.Executor;

/** Builds a new DefaultScheduler from its providers on every get(). */
public final class DefaultScheduler_Factory implements c.a.a_2<DefaultScheduler> {
  private final c.a.a_2<Executor> executor;
  private final c.a.a_2<MetadataBackendRegistry> backendRegistry;
  private final c.a.a_2<WorkScheduler> workScheduler;
  private final c.a.a_2<EventStore> eventStore;
  private final c.a.a_2<EventStore> guard;

  private DefaultScheduler_Factory(c.a.a_2<Executor> executor, c.a.a_2<MetadataBackendRegistry> backendRegistry,
      c.a.a_2<WorkScheduler> workScheduler, c.a.a_2<EventStore> eventStore, c.a.a_2<EventStore> guard) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.workScheduler = workScheduler;
    this.eventStore = eventStore;
    this.guard = guard;
  }

  public static DefaultScheduler_Factory create(c.a.a_2<Executor> executor,
      c.a.a_2<MetadataBackendRegistry> backendRegistry, c.a.a_2<WorkScheduler> workScheduler,
      c.a.a_2<EventStore> eventStore, c.a.a_2<EventStore> guard) {
    return new DefaultScheduler_Factory(executor, backendRegistry, workScheduler, eventStore, guard);
  }

  @Override
  public DefaultScheduler get() {
    return new DefaultScheduler(executor.get(), backendRegistry.get(), workScheduler.get(), eventStore.get(),
        guard.get());
  }
}
