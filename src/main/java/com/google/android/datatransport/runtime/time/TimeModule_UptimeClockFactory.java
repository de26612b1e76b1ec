/*
 * Supplies a Clock backed by SystemClock.elapsedRealtime, which keeps counting during deep sleep
 * and is unaffected by changes to the wall clock, so it suits measuring intervals.
 */
package com.google.android.datatransport.runtime.time;

import android.os.SystemClock;

import javax.inject.Provider;

/** Gives the uptime clock: milliseconds since boot. */
public final class TimeModule_UptimeClockFactory implements Provider<Clock> {
  private TimeModule_UptimeClockFactory() {}

  public static TimeModule_UptimeClockFactory create() {
    return new TimeModule_UptimeClockFactory();
  }

  @Override
  public Clock get() {
    return SystemClock::elapsedRealtime;
  }
}
