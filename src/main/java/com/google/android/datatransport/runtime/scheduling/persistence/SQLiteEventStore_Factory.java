/*
 * Builds SQLiteEventStore instances from five providers: create() captures them, and get() fetches
 * two clocks, a config, a schema manager and a package name, then constructs the store from them
 * in that order.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

/** Builds a new SQLiteEventStore from its providers on every get(). */
public final class SQLiteEventStore_Factory implements Provider<SQLiteEventStore> {
  private final Provider<Clock> eventClock;
  private final Provider<Clock> uptimeClock;
  private final Provider<EventStoreConfig> config;
  private final Provider<SchemaManager> schemaManager;
  private final Provider<String> packageName;

  private SQLiteEventStore_Factory(Provider<Clock> eventClock, Provider<Clock> uptimeClock,
      Provider<EventStoreConfig> config, Provider<SchemaManager> schemaManager, Provider<String> packageName) {
    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
    this.config = config;
    this.schemaManager = schemaManager;
    this.packageName = packageName;
  }

  public static SQLiteEventStore_Factory create(Provider<Clock> eventClock, Provider<Clock> uptimeClock,
      Provider<EventStoreConfig> config, Provider<SchemaManager> schemaManager, Provider<String> packageName) {
    return new SQLiteEventStore_Factory(eventClock, uptimeClock, config, schemaManager, packageName);
  }

  @Override
  public SQLiteEventStore get() {
    // Each call builds a new store, with new collaborators wherever the providers do not cache;
    // for example, a SchemaManager_Factory in that slot means a fresh SchemaManager for every
    // store.
    return new SQLiteEventStore(eventClock.get(), uptimeClock.get(), config.get(), schemaManager.get(),
        packageName.get());
  }
}
