/*
 * Lets an already-built object stand where a Provider is expected; get() returns the same
 * reference every time, and that reference is null if create() was given null.
 */
package com.google.android.datatransport.runtime.dagger.internal;

import javax.inject.Provider;

/** A provider of one given instance. */
public final class InstanceFactory<T> implements Provider<T> {
  private final T instance;

  private InstanceFactory(T instance) {
    this.instance = instance;
  }

  public static <T> InstanceFactory<T> create(T instance) {
    return new InstanceFactory<>(instance);
  }

  @Override
  public T get() {
    return instance;
  }
}
