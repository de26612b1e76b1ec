package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

/** Builds a new SchedulerConfig from its clock on every get(). */
public final class SchedulingConfigModule_ConfigFactory implements c.a.a_2<SchedulerConfig> {
  private final c.a.a_2<Clock> clock;

  private SchedulingConfigModule_ConfigFactory(c.a.a_2<Clock> clock) {
    this.clock = clock;
  }

  public static SchedulingConfigModule_ConfigFactory create(c.a.a_2<Clock> clock) {
    return new SchedulingConfigModule_ConfigFactory(clock);
  }

  @Override
  public SchedulerConfig get() {
    return new SchedulerConfig(clock.get());
  }
}
