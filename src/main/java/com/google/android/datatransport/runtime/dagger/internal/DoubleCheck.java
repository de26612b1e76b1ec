package com.google.android.datatransport.runtime.dagger.internal;

/** A provider that calls its delegate once and then returns that instance, safely across threads. */
public final class DoubleCheck<T> implements c.a.a_2<T> {
  private final c.a.a_2<T> delegate;
  private volatile T instance;

  private DoubleCheck(c.a.a_2<T> delegate) {
    this.delegate = delegate;
  }

  public static <T> c.a.a_2<T> provider(c.a.a_2<T> delegate) {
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
