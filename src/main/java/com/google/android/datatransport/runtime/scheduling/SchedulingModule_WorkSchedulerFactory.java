/*
 * Builds WorkScheduler instances from four providers: create() records them, and each get()
 * fetches a context, an event store, a scheduler config and a clock and hands them to the public
 * WorkScheduler constructor.
 */
package com.google.android.datatransport.runtime.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

/** Builds a new WorkScheduler from its providers on every get(). */
public final class SchedulingModule_WorkSchedulerFactory implements Provider<WorkScheduler> {
  private final Provider<Context> context;
  private final Provider<EventStore> eventStore;
  /**
   * If this is a SchedulingConfigModule_ConfigFactory, every get() here also builds a new
   * SchedulerConfig, with its own fetch of a clock.
   */
  private final Provider<SchedulerConfig> config;
  private final Provider<Clock> clock;

  private SchedulingModule_WorkSchedulerFactory(Provider<Context> context, Provider<EventStore> eventStore,
      Provider<SchedulerConfig> config, Provider<Clock> clock) {
    this.context = context;
    this.eventStore = eventStore;
    this.config = config;
    this.clock = clock;
  }

  public static SchedulingModule_WorkSchedulerFactory create(Provider<Context> context,
      Provider<EventStore> eventStore, Provider<SchedulerConfig> config, Provider<Clock> clock) {
    return new SchedulingModule_WorkSchedulerFactory(context, eventStore, config, clock);
  }

  @Override
  public WorkScheduler get() {
    // context and eventStore are fetched before config and clock; a provider that throws stops
    // construction at that point.
    return new WorkScheduler(context.get(), eventStore.get(), config.get(), clock.get());
  }
}
