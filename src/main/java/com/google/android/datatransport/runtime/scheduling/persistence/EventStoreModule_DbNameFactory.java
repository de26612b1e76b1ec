/*
 * Supplies a fixed database file name as a String provider; it holds no state, and every get()
 * returns the same literal.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import javax.inject.Provider;

/** Gives the event store's database name. */
public final class EventStoreModule_DbNameFactory implements Provider<String> {
  private EventStoreModule_DbNameFactory() {}

  public static EventStoreModule_DbNameFactory create() {
    return new EventStoreModule_DbNameFactory();
  }

  @Override
  public String get() {
    return "transport_events.db";
  }
}
