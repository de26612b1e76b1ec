package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.concurrent.Executor;

/** Builds a new WorkInitializer from its providers on every get(). */
public final class WorkInitializer_Factory implements c.a.a_2<WorkInitializer> {
  private final c.a.a_2<Executor> executor;
  private final c.a.a_2<EventStore> eventStore;
  private final c.a.a_2<WorkScheduler> workScheduler;
  private final c.a.a_2<EventStore> guard;

  private WorkInitializer_Factory(c.a.a_2<Executor> executor, c.a.a_2<EventStore> eventStore,
      c.a.a_2<WorkScheduler> workScheduler, c.a.a_2<EventStore> guard) {
    this.executor = executor;
    this.eventStore = eventStore;
    this.workScheduler = workScheduler;
    this.guard = guard;
  }

  public static WorkInitializer_Factory create(c.a.a_2<Executor> executor, c.a.a_2<EventStore> eventStore,
      c.a.a_2<WorkScheduler> workScheduler, c.a.a_2<EventStore> guard) {
    return new WorkInitializer_Factory(executor, eventStore, workScheduler, guard);
  }

  @Override
  public WorkInitializer get() {
    return new WorkInitializer(executor.get(), eventStore.get(), workScheduler.get(), guard.get());
  }
}
