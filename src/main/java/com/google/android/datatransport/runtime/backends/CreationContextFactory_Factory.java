package com.google.android.datatransport.runtime.backends;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/** Builds a new CreationContextFactory from its providers on every get(). */
public final class CreationContextFactory_Factory implements c.a.a_2<CreationContextFactory> {
  private final c.a.a_2<Context> applicationContext;
  private final c.a.a_2<Clock> eventClock;
  private final c.a.a_2<Clock> uptimeClock;

  private CreationContextFactory_Factory(c.a.a_2<Context> applicationContext, c.a.a_2<Clock> eventClock,
      c.a.a_2<Clock> uptimeClock) {
    this.applicationContext = applicationContext;
    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
  }

  public static CreationContextFactory_Factory create(c.a.a_2<Context> applicationContext,
      c.a.a_2<Clock> eventClock, c.a.a_2<Clock> uptimeClock) {
    return new CreationContextFactory_Factory(applicationContext, eventClock, uptimeClock);
  }

  @Override
  public CreationContextFactory get() {
    return new CreationContextFactory(applicationContext.get(), eventClock.get(), uptimeClock.get());
  }
}
