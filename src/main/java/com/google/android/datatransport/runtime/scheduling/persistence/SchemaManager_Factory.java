package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;

/** Builds a new SchemaManager from its providers on every get(). */
public final class SchemaManager_Factory implements c.a.a_2<SchemaManager> {
  private final c.a.a_2<Context> context;
  private final c.a.a_2<String> dbName;
  private final c.a.a_2<Integer> schemaVersion;

  private SchemaManager_Factory(c.a.a_2<Context> context, c.a.a_2<String> dbName,
      c.a.a_2<Integer> schemaVersion) {
    this.context = context;
    this.dbName = dbName;
    this.schemaVersion = schemaVersion;
  }

  public static SchemaManager_Factory create(c.a.a_2<Context> context, c.a.a_2<String> dbName,
      c.a.a_2<Integer> schemaVersion) {
    return new SchemaManager_Factory(context, dbName, schemaVersion);
  }

  @Override
  public SchemaManager get() {
    return new SchemaManager(context.get(), dbName.get(), schemaVersion.get());
  }
}
