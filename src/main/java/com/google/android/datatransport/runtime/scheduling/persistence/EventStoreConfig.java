package com.google.android.datatransport.runtime.scheduling.persistence;

/** Settings of the event store; nothing in the project reads any, so it carries none. */
public final class EventStoreConfig {
  EventStoreConfig() {}
}
