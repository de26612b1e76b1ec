/*
 * Combines a Context provider, a database-name provider and a schema-version provider into a
 * SchemaManager provider; create() keeps the three, and each get() builds a new manager.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;

import javax.inject.Provider;

/** Builds a new SchemaManager from its providers on every get(). */
public final class SchemaManager_Factory implements Provider<SchemaManager> {
  private final Provider<Context> context;
  private final Provider<String> dbName;
  private final Provider<Integer> schemaVersion;

  private SchemaManager_Factory(Provider<Context> context, Provider<String> dbName,
      Provider<Integer> schemaVersion) {
    this.context = context;
    this.dbName = dbName;
    this.schemaVersion = schemaVersion;
  }

  public static SchemaManager_Factory create(Provider<Context> context, Provider<String> dbName,
      Provider<Integer> schemaVersion) {
    return new SchemaManager_Factory(context, dbName, schemaVersion);
  }

  @Override
  public SchemaManager get() {
    // schemaVersion.get() returns an Integer that is unboxed for the int parameter, so a provider
    // that returns null makes this throw NullPointerException.
    return new SchemaManager(context.get(), dbName.get(), schemaVersion.get());
  }
}
