/*
 * Provides WorkInitializer instances by combining providers of an executor, an event store, a work
 * scheduler and a guard store; create() stores them, and get() builds a new initializer from fresh
 * values on each call.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/** Builds a new WorkInitializer from its providers on every get(). */
public final class WorkInitializer_Factory implements Provider<WorkInitializer> {
  private final Provider<Executor> executor;
  private final Provider<EventStore> eventStore;
  private final Provider<WorkScheduler> workScheduler;
  private final Provider<EventStore> guard;

  private WorkInitializer_Factory(Provider<Executor> executor, Provider<EventStore> eventStore,
      Provider<WorkScheduler> workScheduler, Provider<EventStore> guard) {
    this.executor = executor;
    this.eventStore = eventStore;
    this.workScheduler = workScheduler;
    this.guard = guard;
  }

  public static WorkInitializer_Factory create(Provider<Executor> executor, Provider<EventStore> eventStore,
      Provider<WorkScheduler> workScheduler, Provider<EventStore> guard) {
    return new WorkInitializer_Factory(executor, eventStore, workScheduler, guard);
  }

  @Override
  public WorkInitializer get() {
    // The two EventStore arguments come from separate get() calls, so they are one object only if
    // the providers return a shared, cached store, such as one behind DoubleCheck.
    return new WorkInitializer(executor.get(), eventStore.get(), workScheduler.get(), guard.get());
  }
}
