package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.time.Clock;

/** Builds a new TransportRuntime from its providers on every get(). */
final class TransportRuntime_Factory implements c.a.a_2<TransportRuntime> {
  private final c.a.a_2<Clock> eventClock;
  private final c.a.a_2<Clock> uptimeClock;
  private final c.a.a_2<DefaultScheduler> scheduler;
  private final c.a.a_2<Uploader> uploader;
  private final c.a.a_2<WorkInitializer> workInitializer;

  private TransportRuntime_Factory(c.a.a_2<Clock> eventClock, c.a.a_2<Clock> uptimeClock,
      c.a.a_2<DefaultScheduler> scheduler, c.a.a_2<Uploader> uploader,
      c.a.a_2<WorkInitializer> workInitializer) {
    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
    this.scheduler = scheduler;
    this.uploader = uploader;
    this.workInitializer = workInitializer;
  }

  static TransportRuntime_Factory create(c.a.a_2<Clock> eventClock, c.a.a_2<Clock> uptimeClock,
      c.a.a_2<DefaultScheduler> scheduler, c.a.a_2<Uploader> uploader,
      c.a.a_2<WorkInitializer> workInitializer) {
    return new TransportRuntime_Factory(eventClock, uptimeClock, scheduler, uploader, workInitializer);
  }

  @Override
  public TransportRuntime get() {
    return new TransportRuntime(eventClock.get(), uptimeClock.get(), scheduler.get(), uploader.get(),
        workInitializer.get());
  }
}
