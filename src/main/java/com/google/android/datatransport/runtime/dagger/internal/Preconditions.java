/*
 * Static null checks: checkNotNull returns its argument so it can be used inline, while
 * checkBuilderRequirement reports a builder value that was never set, naming it by the type's
 * canonical name.
 */
package com.google.android.datatransport.runtime.dagger.internal;

/** Argument checks used while building the component. */
public final class Preconditions {
  private Preconditions() {}

  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  public static <T> void checkBuilderRequirement(T requirement, Class<T> type) {
    if (requirement == null) {
      throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
  }
}
