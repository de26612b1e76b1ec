/*
 * Derives a String from a Context provider: get() fetches the context on every call and reads its
 * package name.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;

import javax.inject.Provider;

/** Gives the package name of the context it is handed. */
public final class EventStoreModule_PackageNameFactory implements Provider<String> {
  private final Provider<Context> context;

  private EventStoreModule_PackageNameFactory(Provider<Context> context) {
    this.context = context;
  }

  public static EventStoreModule_PackageNameFactory create(Provider<Context> context) {
    return new EventStoreModule_PackageNameFactory(context);
  }

  @Override
  public String get() {
    // A null context from the provider makes this call throw NullPointerException; nothing is
    // cached between calls.
    return context.get().getPackageName();
  }
}
