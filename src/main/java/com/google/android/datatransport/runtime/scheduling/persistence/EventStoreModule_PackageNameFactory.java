package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;

/** Gives the package name of the context it is handed. */
public final class EventStoreModule_PackageNameFactory implements c.a.a_2<String> {
  private final c.a.a_2<Context> context;

  private EventStoreModule_PackageNameFactory(c.a.a_2<Context> context) {
    this.context = context;
  }

  public static EventStoreModule_PackageNameFactory create(c.a.a_2<Context> context) {
    return new EventStoreModule_PackageNameFactory(context);
  }

  @Override
  public String get() {
    return context.get().getPackageName();
  }
}
