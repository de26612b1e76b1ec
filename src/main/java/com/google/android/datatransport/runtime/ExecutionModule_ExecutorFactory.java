/*
 * Supplies the runtime's Executor through the javax.inject Provider interface; the class holds no
 * state, so instances from create() behave alike, and each get() yields a separate executor with
 * its own worker.
 */
package com.google.android.datatransport.runtime;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Provider;

/** Builds a new single-thread executor on every get(). */
final class ExecutionModule_ExecutorFactory implements Provider<Executor> {
  private ExecutionModule_ExecutorFactory() {}

  static ExecutionModule_ExecutorFactory create() {
    return new ExecutionModule_ExecutorFactory();
  }

  @Override
  public Executor get() {
    return Executors.newSingleThreadExecutor();
  }
}
