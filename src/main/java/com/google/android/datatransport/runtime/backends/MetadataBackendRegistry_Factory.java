package com.google.android.datatransport.runtime.backends;

import android.content.Context;

/** Builds a new MetadataBackendRegistry from its providers on every get(). */
public final class MetadataBackendRegistry_Factory implements c.a.a_2<MetadataBackendRegistry> {
  private final c.a.a_2<Context> applicationContext;
  private final c.a.a_2<CreationContextFactory> creationContextFactory;

  private MetadataBackendRegistry_Factory(c.a.a_2<Context> applicationContext,
      c.a.a_2<CreationContextFactory> creationContextFactory) {
    this.applicationContext = applicationContext;
    this.creationContextFactory = creationContextFactory;
  }

  public static MetadataBackendRegistry_Factory create(c.a.a_2<Context> applicationContext,
      c.a.a_2<CreationContextFactory> creationContextFactory) {
    return new MetadataBackendRegistry_Factory(applicationContext, creationContextFactory);
  }

  @Override
  public MetadataBackendRegistry get() {
    return new MetadataBackendRegistry(applicationContext.get(), creationContextFactory.get());
  }
}
