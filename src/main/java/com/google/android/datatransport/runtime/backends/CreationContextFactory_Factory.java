/*
 * Turns providers of a context and two clocks into a provider of CreationContextFactory; create()
 * captures the three providers, and every get() pulls fresh values from them and builds a new
 * holder.
 */
package com.google.android.datatransport.runtime.backends;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

/** Builds a new CreationContextFactory from its providers on every get(). */
public final class CreationContextFactory_Factory implements Provider<CreationContextFactory> {
  private final Provider<Context> applicationContext;
  private final Provider<Clock> eventClock;
  private final Provider<Clock> uptimeClock;

  private CreationContextFactory_Factory(Provider<Context> applicationContext, Provider<Clock> eventClock,
      Provider<Clock> uptimeClock) {
    this.applicationContext = applicationContext;
    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
  }

  public static CreationContextFactory_Factory create(Provider<Context> applicationContext,
      Provider<Clock> eventClock, Provider<Clock> uptimeClock) {
    return new CreationContextFactory_Factory(applicationContext, eventClock, uptimeClock);
  }

  @Override
  public CreationContextFactory get() {
    // There is no caching: two get() calls give two distinct holders, and they share the same
    // context or clock only when the providers return the same objects.
    return new CreationContextFactory(applicationContext.get(), eventClock.get(), uptimeClock.get());
  }
}
