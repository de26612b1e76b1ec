/*
 * Value holder for backend creation: the application context plus the event and uptime clocks, all
 * final and set once by the package-private constructor that CreationContextFactory_Factory calls.
 */
package com.google.android.datatransport.runtime.backends;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/** Holds the context and clocks that backends are created with. */
public final class CreationContextFactory {
  public final Context applicationContext;
  public final Clock eventClock;
  public final Clock uptimeClock;

  CreationContextFactory(Context applicationContext, Clock eventClock, Clock uptimeClock) {
    this.applicationContext = applicationContext;
    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
  }
}
