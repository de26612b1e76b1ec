package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.time.Clock;

/** Builds a new SQLiteEventStore from its providers on every get(). */
public final class SQLiteEventStore_Factory implements c.a.a_2<SQLiteEventStore> {
  private final c.a.a_2<Clock> eventClock;
  private final c.a.a_2<Clock> uptimeClock;
  private final c.a.a_2<EventStoreConfig> config;
  private final c.a.a_2<SchemaManager> schemaManager;
  private final c.a.a_2<String> packageName;

  private SQLiteEventStore_Factory(c.a.a_2<Clock> eventClock, c.a.a_2<Clock> uptimeClock,
      c.a.a_2<EventStoreConfig> config, c.a.a_2<SchemaManager> schemaManager, c.a.a_2<String> packageName) {
    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
    this.config = config;
    this.schemaManager = schemaManager;
    this.packageName = packageName;
  }

  public static SQLiteEventStore_Factory create(c.a.a_2<Clock> eventClock, c.a.a_2<Clock> uptimeClock,
      c.a.a_2<EventStoreConfig> config, c.a.a_2<SchemaManager> schemaManager, c.a.a_2<String> packageName) {
    return new SQLiteEventStore_Factory(eventClock, uptimeClock, config, schemaManager, packageName);
  }

  @Override
  public SQLiteEventStore get() {
    return new SQLiteEventStore(eventClock.get(), uptimeClock.get(), config.get(), schemaManager.get(),
        packageName.get());
  }
}
