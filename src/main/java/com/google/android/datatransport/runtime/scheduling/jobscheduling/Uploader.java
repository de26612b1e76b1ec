/*
 * Value holder for everything the upload path is given: a context, the backend registry, the work
 * scheduler, an executor, both clocks and three EventStore slots, each final and set once by the
 * package-private constructor that Uploader_Factory calls.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.concurrent.Executor;

/** Uploads stored events: holds what its factory hands it (the store three times); nothing uploads yet. */
public final class Uploader {
  public final Context context;
  public final MetadataBackendRegistry backendRegistry;
  /**
   * eventStore, guard and metricsStore share one type and sit at separate constructor positions;
   * they are the same object only when the providers passed to Uploader_Factory return the same
   * instance.
   */
  public final EventStore eventStore;
  public final WorkScheduler workScheduler;
  public final Executor executor;
  public final EventStore guard;
  public final Clock eventClock;
  public final Clock uptimeClock;
  public final EventStore metricsStore;

  Uploader(Context context, MetadataBackendRegistry backendRegistry, EventStore eventStore,
      WorkScheduler workScheduler, Executor executor, EventStore guard, Clock eventClock, Clock uptimeClock,
      EventStore metricsStore) {
    this.context = context;
    this.backendRegistry = backendRegistry;
    this.eventStore = eventStore;
    this.workScheduler = workScheduler;
    this.executor = executor;
    this.guard = guard;
    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
    this.metricsStore = metricsStore;
  }
}
