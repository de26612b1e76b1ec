/*
 * Builds the datatransport runtime's object graph from one application Context as a set of
 * javax.inject providers, and exposes two objects from it. The nested Builder collects the context
 * and constructs the instance, and the constructor then wires every provider in dependency order.
 * a() returns the SQLite-backed event store and f() returns the TransportRuntime. Both come from
 * DoubleCheck-cached providers, so repeated calls on one instance return the same objects.
 */
package com.google.android.datatransport.runtime;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

final class e extends k {
  private Provider<Executor> executorProvider;
  private Provider<Context> applicationContextProvider;
  /**
   * The raw-typed providers are only passed into other factories below, never read directly.
   */
  private Provider creationContextFactoryProvider;
  private Provider backendRegistryProvider;
  private Provider schemaManagerProvider;
  private Provider<String> packageNameProvider;
  private Provider<SQLiteEventStore> sqLiteEventStoreProvider;
  private Provider<SchedulerConfig> schedulerConfigProvider;
  private Provider<WorkScheduler> workSchedulerProvider;
  private Provider<DefaultScheduler> schedulerProvider;
  private Provider<Uploader> uploaderProvider;
  private Provider<WorkInitializer> workInitializerProvider;
  private Provider<TransportRuntime> transportRuntimeProvider;

  /**
   * Private, so instances come only from Builder.a, which checks the context first.
   */
  private e(Context applicationContext) {

    initialize(applicationContext);
  }

  /**
   * Returns a new builder on each call; builders share no state.
   */
  public static k.Builder builder() {
    return new Builder();
  }

  // Wires the provider graph; only some providers are cached with DoubleCheck.
  @SuppressWarnings("unchecked")
  private void initialize(final Context applicationContext) {
    // Order matters: each provider is assigned before any factory that receives it, otherwise that
    // factory would capture a null field. The executor is cached with DoubleCheck, so the
    // scheduler, uploader and work initializer all receive one Executor.
    this.executorProvider = DoubleCheck.provider(ExecutionModule_ExecutorFactory.create());
    // Wraps the given context so every get() returns that same object.
    this.applicationContextProvider = InstanceFactory.create(applicationContext);
    // Left without DoubleCheck, unlike the registry that consumes it.
    this.creationContextFactoryProvider =
        CreationContextFactory_Factory.create(
            applicationContextProvider,
            TimeModule_EventClockFactory.create(),
            TimeModule_UptimeClockFactory.create());
    this.backendRegistryProvider =
        DoubleCheck.provider(
            MetadataBackendRegistry_Factory.create(
                applicationContextProvider, creationContextFactoryProvider));
    this.schemaManagerProvider =
        SchemaManager_Factory.create(
            applicationContextProvider,
            EventStoreModule_DbNameFactory.create(),
            EventStoreModule_SchemaVersionFactory.create());
    this.packageNameProvider =
        DoubleCheck.provider(EventStoreModule_PackageNameFactory.create(applicationContextProvider));
    // Cached, so every consumer below reads the same SQLiteEventStore, including those that
    // receive it through raw Provider casts in several parameter positions; a() returns that
    // instance too.
    this.sqLiteEventStoreProvider =
        DoubleCheck.provider(
            SQLiteEventStore_Factory.create(
                TimeModule_EventClockFactory.create(),
                TimeModule_UptimeClockFactory.create(),
                EventStoreModule_StoreConfigFactory.create(),
                schemaManagerProvider,
                packageNameProvider));
    this.schedulerConfigProvider =
        SchedulingConfigModule_ConfigFactory.create(TimeModule_EventClockFactory.create());
    this.workSchedulerProvider =
        SchedulingModule_WorkSchedulerFactory.create(
            applicationContextProvider,
            (Provider) sqLiteEventStoreProvider,
            schedulerConfigProvider,
            TimeModule_UptimeClockFactory.create());
    this.schedulerProvider =
        DefaultScheduler_Factory.create(
            executorProvider,
            backendRegistryProvider,
            workSchedulerProvider,
            (Provider) sqLiteEventStoreProvider,
            (Provider) sqLiteEventStoreProvider);
    this.uploaderProvider =
        Uploader_Factory.create(
            applicationContextProvider,
            backendRegistryProvider,
            (Provider) sqLiteEventStoreProvider,
            workSchedulerProvider,
            executorProvider,
            (Provider) sqLiteEventStoreProvider,
            TimeModule_EventClockFactory.create(),
            TimeModule_UptimeClockFactory.create(),
            (Provider) sqLiteEventStoreProvider);
    this.workInitializerProvider =
        WorkInitializer_Factory.create(
            executorProvider,
            (Provider) sqLiteEventStoreProvider,
            workSchedulerProvider,
            (Provider) sqLiteEventStoreProvider);
    // Assigned last, after all its inputs exist; f() returns this one cached runtime.
    this.transportRuntimeProvider =
        DoubleCheck.provider(
            TransportRuntime_Factory.create(
                TimeModule_EventClockFactory.create(),
                TimeModule_UptimeClockFactory.create(),
                schedulerProvider,
                uploaderProvider,
                workInitializerProvider));
  }

  @Override
  EventStore a() {
    // DoubleCheck builds the store on the first call, using the schema manager and package name
    // providers, and returns the cached object afterwards.
    return sqLiteEventStoreProvider.get();
  }

  @Override
  TransportRuntime f() {
    // The first call builds the runtime, and through its providers the scheduler, uploader and
    // work initializer; later calls return the cached runtime.
    return transportRuntimeProvider.get();
  }

  private static final class Builder implements k.Builder {
    /**
     * Stays null until setContext or b is called; a() rejects the builder in that state.
     */
    private Context applicationContext;

    @Override
    public k a() {
      // Throws IllegalStateException if no context was set, so the graph is never wired with a
      // null context.
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      return new e(applicationContext);
    }

    @Override
    public k.Builder b(Context context) {
      // Delegates to setContext so both paths apply the same null check.
      setContext(context);
      return this;
    }

    public Builder setContext(Context context) {
      // checkNotNull throws NullPointerException on a null context, so the error surfaces here
      // rather than at a().
      this.applicationContext = Preconditions.checkNotNull(context);
      return this;
    }
  }
}
