/*
 * The EventStore implementation; it declares no methods of its own and only keeps what it is built
 * with: two clocks, a config, a schema manager and the package name, each final and set once in a
 * package-private constructor.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.time.Clock;

/** The event store: holds its clocks, config, schema manager and package name. */
public final class SQLiteEventStore implements EventStore {
  public final Clock eventClock;
  public final Clock uptimeClock;
  public final EventStoreConfig config;
  public final SchemaManager schemaManager;
  public final String packageName;

  SQLiteEventStore(Clock eventClock, Clock uptimeClock, EventStoreConfig config, SchemaManager schemaManager,
      String packageName) {
    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
    this.config = config;
    this.schemaManager = schemaManager;
    this.packageName = packageName;
  }
}
