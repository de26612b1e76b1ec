package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

/** Schedules upload work: holds its context, store, config and clock; nothing is scheduled yet. */
public final class WorkScheduler {
  public final Context context;
  public final EventStore eventStore;
  public final SchedulerConfig config;
  public final Clock clock;

  public WorkScheduler(Context context, EventStore eventStore, SchedulerConfig config, Clock clock) {
    this.context = context;
    this.eventStore = eventStore;
    this.config = config;
    this.clock = clock;
  }
}
