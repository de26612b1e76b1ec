/*
 * Value holder for the scheduler's collaborators, all final and assigned once in the
 * package-private constructor; DefaultScheduler_Factory builds it by pulling each collaborator
 * from a provider.
 */
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.concurrent.Executor;

/** The runtime's scheduler: holds its executor, backends, work scheduler and the store it is handed twice. */
public final class DefaultScheduler {
  public final Executor executor;
  public final MetadataBackendRegistry backendRegistry;
  public final WorkScheduler workScheduler;
  public final EventStore eventStore;
  /**
   * guard has the same type as eventStore, so the constructor cannot catch the two being swapped;
   * the argument order at the call site decides which store lands in which field.
   */
  public final EventStore guard;

  DefaultScheduler(Executor executor, MetadataBackendRegistry backendRegistry, WorkScheduler workScheduler,
      EventStore eventStore, EventStore guard) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.workScheduler = workScheduler;
    this.eventStore = eventStore;
    this.guard = guard;
  }
}
