/*
 * Wraps providers of the application context and of CreationContextFactory into a provider of
 * MetadataBackendRegistry; create() captures both providers, and get() calls each of them every
 * time.
 */
package com.google.android.datatransport.runtime.backends;

import android.content.Context;

import javax.inject.Provider;

/** Builds a new MetadataBackendRegistry from its providers on every get(). */
public final class MetadataBackendRegistry_Factory implements Provider<MetadataBackendRegistry> {
  private final Provider<Context> applicationContext;
  private final Provider<CreationContextFactory> creationContextFactory;

  private MetadataBackendRegistry_Factory(Provider<Context> applicationContext,
      Provider<CreationContextFactory> creationContextFactory) {
    this.applicationContext = applicationContext;
    this.creationContextFactory = creationContextFactory;
  }

  public static MetadataBackendRegistry_Factory create(Provider<Context> applicationContext,
      Provider<CreationContextFactory> creationContextFactory) {
    return new MetadataBackendRegistry_Factory(applicationContext, creationContextFactory);
  }

  @Override
  public MetadataBackendRegistry get() {
    // The call to creationContextFactory.get() can cascade: if that provider is a
    // CreationContextFactory_Factory, it in turn fetches the context and both clocks.
    return new MetadataBackendRegistry(applicationContext.get(), creationContextFactory.get());
  }
}
