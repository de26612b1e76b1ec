package com.google.android.datatransport.runtime.backends;

import android.content.Context;

/** Registry of transport backends: holds the context and the factory it would create them with. */
public final class MetadataBackendRegistry {
  public final Context applicationContext;
  public final CreationContextFactory creationContextFactory;

  MetadataBackendRegistry(Context applicationContext, CreationContextFactory creationContextFactory) {
    this.applicationContext = applicationContext;
    this.creationContextFactory = creationContextFactory;
  }
}
