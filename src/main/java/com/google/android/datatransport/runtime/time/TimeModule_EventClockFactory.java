/*
 * Supplies a Clock backed by System.currentTimeMillis, which can jump when the device time is
 * changed; each get() returns a method-reference clock that holds no state.
 */
package com.google.android.datatransport.runtime.time;

import javax.inject.Provider;

/** Gives the event clock: wall time in milliseconds. */
public final class TimeModule_EventClockFactory implements Provider<Clock> {
  private TimeModule_EventClockFactory() {}

  public static TimeModule_EventClockFactory create() {
    return new TimeModule_EventClockFactory();
  }

  @Override
  public Clock get() {
    return System::currentTimeMillis;
  }
}
