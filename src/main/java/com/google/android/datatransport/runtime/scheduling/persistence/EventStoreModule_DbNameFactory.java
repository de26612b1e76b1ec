package com.google.android.datatransport.runtime.scheduling.persistence;

/** Gives the event store's database name. */
public final class EventStoreModule_DbNameFactory implements c.a.a_2<String> {
  private EventStoreModule_DbNameFactory() {}

  public static EventStoreModule_DbNameFactory create() {
    return new EventStoreModule_DbNameFactory();
  }

  @Override
  public String get() {
    return "transport_events.db";
  }
}
