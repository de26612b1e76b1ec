package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;

/** Holds the context, database name and schema version of the event store's database. */
public final class SchemaManager {
  public final Context context;
  public final String dbName;
  public final int schemaVersion;

  SchemaManager(Context context, String dbName, int schemaVersion) {
    this.context = context;
    this.dbName = dbName;
    this.schemaVersion = schemaVersion;
  }
}
