package com.google.android.datatransport.runtime.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

/** Builds a new WorkScheduler from its providers on every get(). */
public final class SchedulingModule_WorkSchedulerFactory implements c.a.a_2<WorkScheduler> {
  private final c.a.a_2<Context> context;
  private final c.a.a_2<EventStore> eventStore;
  private final c.a.a_2<SchedulerConfig> config;
  private final c.a.a_2<Clock> clock;

  private SchedulingModule_WorkSchedulerFactory(c.a.a_2<Context> context, c.a.a_2<EventStore> eventStore,
      c.a.a_2<SchedulerConfig> config, c.a.a_2<Clock> clock) {
    this.context = context;
    this.eventStore = eventStore;
    this.config = config;
    this.clock = clock;
  }

  public static SchedulingModule_WorkSchedulerFactory create(c.a.a_2<Context> context,
      c.a.a_2<EventStore> eventStore, c.a.a_2<SchedulerConfig> config, c.a.a_2<Clock> clock) {
    return new SchedulingModule_WorkSchedulerFactory(context, eventStore, config, clock);
  }

  @Override
  public WorkScheduler get() {
    return new WorkScheduler(context.get(), eventStore.get(), config.get(), clock.get());
  }
}
