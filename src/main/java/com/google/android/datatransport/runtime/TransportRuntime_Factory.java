/*
 * Adapts five providers into a Provider of TransportRuntime: create() stores them, and each get()
 * asks every stored provider for a value in constructor order, then constructs the runtime.
 * Nothing is cached here, so whether the clocks or the scheduler are shared depends on the
 * providers passed in, for example a DoubleCheck wrapper.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

/** Builds a new TransportRuntime from its providers on every get(). */
final class TransportRuntime_Factory implements Provider<TransportRuntime> {
  private final Provider<Clock> eventClock;
  private final Provider<Clock> uptimeClock;
  private final Provider<DefaultScheduler> scheduler;
  private final Provider<Uploader> uploader;
  private final Provider<WorkInitializer> workInitializer;

  private TransportRuntime_Factory(Provider<Clock> eventClock, Provider<Clock> uptimeClock,
      Provider<DefaultScheduler> scheduler, Provider<Uploader> uploader,
      Provider<WorkInitializer> workInitializer) {
    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
    this.scheduler = scheduler;
    this.uploader = uploader;
    this.workInitializer = workInitializer;
  }

  static TransportRuntime_Factory create(Provider<Clock> eventClock, Provider<Clock> uptimeClock,
      Provider<DefaultScheduler> scheduler, Provider<Uploader> uploader,
      Provider<WorkInitializer> workInitializer) {
    return new TransportRuntime_Factory(eventClock, uptimeClock, scheduler, uploader, workInitializer);
  }

  @Override
  public TransportRuntime get() {
    // Java evaluates the arguments left to right, so eventClock.get() runs first; if any provider
    // throws, no runtime is built and the exception propagates to the caller.
    return new TransportRuntime(eventClock.get(), uptimeClock.get(), scheduler.get(), uploader.get(),
        workInitializer.get());
  }
}
