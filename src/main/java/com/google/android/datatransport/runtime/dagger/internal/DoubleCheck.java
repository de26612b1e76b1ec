package com.google.android.datatransport.runtime.dagger.internal;

import javax.inject.Provider;

/** A provider that calls its delegate once and then returns that instance, safely across threads. */
public final class DoubleCheck<T> implements Provider<T> {
  private final Provider<T> delegate;
  private volatile T instance;

  private DoubleCheck(Provider<T> delegate) {
    this.delegate = delegate;
  }

  public static <T> Provider<T> provider(Provider<T> delegate) {
    return new DoubleCheck<>(delegate);
  }

  @Override
  public T get() {
    T result = instance;
    if (result == null) {
      synchronized (this) {
        result = instance;
        if (result == null) {
          result = delegate.get();
          instance = result;
        }
      }
    }
    return result;
  }
}
