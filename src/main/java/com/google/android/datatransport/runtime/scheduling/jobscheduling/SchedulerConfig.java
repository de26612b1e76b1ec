package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.time.Clock;

/** Scheduling settings: holds the clock they are timed by. */
public final class SchedulerConfig {
  public final Clock clock;

  public SchedulerConfig(Clock clock) {
    this.clock = clock;
  }
}
