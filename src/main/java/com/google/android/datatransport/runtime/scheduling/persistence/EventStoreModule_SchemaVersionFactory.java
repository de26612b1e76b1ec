/*
 * Supplies a constant schema version through Provider<Integer>; get() autoboxes the literal, and
 * an int parameter such as the one in SchemaManager's constructor unboxes it again.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import javax.inject.Provider;

/** Gives the event store's database schema version. */
public final class EventStoreModule_SchemaVersionFactory implements Provider<Integer> {
  private EventStoreModule_SchemaVersionFactory() {}

  public static EventStoreModule_SchemaVersionFactory create() {
    return new EventStoreModule_SchemaVersionFactory();
  }

  @Override
  public Integer get() {
    return 1;
  }
}
