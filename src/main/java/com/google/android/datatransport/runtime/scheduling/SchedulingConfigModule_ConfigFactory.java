/*
 * Turns a Clock provider into a SchedulerConfig provider; create() keeps the clock provider, and
 * get() reads it once per call.
 */
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

/** Builds a new SchedulerConfig from its clock on every get(). */
public final class SchedulingConfigModule_ConfigFactory implements Provider<SchedulerConfig> {
  private final Provider<Clock> clock;

  private SchedulingConfigModule_ConfigFactory(Provider<Clock> clock) {
    this.clock = clock;
  }

  public static SchedulingConfigModule_ConfigFactory create(Provider<Clock> clock) {
    return new SchedulingConfigModule_ConfigFactory(clock);
  }

  @Override
  public SchedulerConfig get() {
    // Each call yields a distinct SchedulerConfig, so two callers share a config only if this
    // provider is wrapped to cache.
    return new SchedulerConfig(clock.get());
  }
}
