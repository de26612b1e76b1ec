/*
 * Supplies EventStoreConfig without any inputs; it can call that class's package-private
 * constructor because it shares its package, and each get() returns a new, empty config.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import javax.inject.Provider;

/** Builds a new EventStoreConfig on every get(). */
public final class EventStoreModule_StoreConfigFactory implements Provider<EventStoreConfig> {
  private EventStoreModule_StoreConfigFactory() {}

  public static EventStoreModule_StoreConfigFactory create() {
    return new EventStoreModule_StoreConfigFactory();
  }

  @Override
  public EventStoreConfig get() {
    return new EventStoreConfig();
  }
}
