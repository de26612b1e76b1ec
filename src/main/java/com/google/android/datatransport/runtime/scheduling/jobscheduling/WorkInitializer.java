package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.concurrent.Executor;

/** Starts pending work: holds its executor, work scheduler and the store it is handed twice. */
public final class WorkInitializer {
  public final Executor executor;
  public final EventStore eventStore;
  public final WorkScheduler workScheduler;
  public final EventStore guard;

  WorkInitializer(Executor executor, EventStore eventStore, WorkScheduler workScheduler, EventStore guard) {
    this.executor = executor;
    this.eventStore = eventStore;
    this.workScheduler = workScheduler;
    this.guard = guard;
  }
}
