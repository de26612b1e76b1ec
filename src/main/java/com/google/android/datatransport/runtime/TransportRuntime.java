/*
 * Bundles the runtime's two clocks with its scheduler, uploader and work initializer in final
 * public fields that are fixed at construction; the constructor is package-private, so instances
 * come from inside this package, such as from TransportRuntime_Factory.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.time.Clock;

/** The transport runtime: holds its clocks, scheduler, uploader and work initializer. */
public final class TransportRuntime {
  /**
   * eventClock and uptimeClock share the Clock type, so swapping the two constructor arguments
   * still compiles but mixes the two time bases.
   */
  public final Clock eventClock;
  public final Clock uptimeClock;
  public final DefaultScheduler scheduler;
  public final Uploader uploader;
  public final WorkInitializer workInitializer;

  TransportRuntime(Clock eventClock, Clock uptimeClock, DefaultScheduler scheduler, Uploader uploader,
      WorkInitializer workInitializer) {
    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
    this.scheduler = scheduler;
    this.uploader = uploader;
    this.workInitializer = workInitializer;
  }
}
