/*
 * Supplies DefaultScheduler by combining five providers: the static create() stores them through
 * the private constructor, and get() asks each one for a value and passes the results, in the same
 * order, to the scheduler's constructor. The factory keeps no instance of its own, so sharing one
 * scheduler needs a caching wrapper such as DoubleCheck.
 */
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/** Builds a new DefaultScheduler from its providers on every get(). */
public final class DefaultScheduler_Factory implements Provider<DefaultScheduler> {
  private final Provider<Executor> executor;
  private final Provider<MetadataBackendRegistry> backendRegistry;
  private final Provider<WorkScheduler> workScheduler;
  /**
   * eventStore and guard are separate providers of the same type; passing one provider for both
   * gives the same store twice only if that provider returns a cached instance.
   */
  private final Provider<EventStore> eventStore;
  private final Provider<EventStore> guard;

  private DefaultScheduler_Factory(Provider<Executor> executor, Provider<MetadataBackendRegistry> backendRegistry,
      Provider<WorkScheduler> workScheduler, Provider<EventStore> eventStore, Provider<EventStore> guard) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.workScheduler = workScheduler;
    this.eventStore = eventStore;
    this.guard = guard;
  }

  public static DefaultScheduler_Factory create(Provider<Executor> executor,
      Provider<MetadataBackendRegistry> backendRegistry, Provider<WorkScheduler> workScheduler,
      Provider<EventStore> eventStore, Provider<EventStore> guard) {
    return new DefaultScheduler_Factory(executor, backendRegistry, workScheduler, eventStore, guard);
  }

  @Override
  public DefaultScheduler get() {
    return new DefaultScheduler(executor.get(), backendRegistry.get(), workScheduler.get(), eventStore.get(),
        guard.get());
  }
}
