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

/**
 * Builds its whole provider graph once, in the constructor. Instances come only through builder(),
 * which requires a non-null application context.
 */
final class e extends k {
  private c.a.a_2<Executor> executorProvider;
  private c.a.a_2<Context> applicationContextProvider;
  private c.a.a_2 creationContextFactoryProvider;
  private c.a.a_2 backendRegistryProvider;
  private c.a.a_2 schemaManagerProvider;
  private c.a.a_2<String> packageNameProvider;
  private c.a.a_2<SQLiteEventStore> sqLiteEventStoreProvider;
  private c.a.a_2<SchedulerConfig> schedulerConfigProvider;
  private c.a.a_2<WorkScheduler> workSchedulerProvider;
  private c.a.a_2<DefaultScheduler> schedulerProvider;
  private c.a.a_2<Uploader> uploaderProvider;
  private c.a.a_2<WorkInitializer> workInitializerProvider;
  private c.a.a_2<TransportRuntime> transportRuntimeProvider;

  private e(Context applicationContext) {

    initialize(applicationContext);
  }

  public static k.a_2 builder() {
    return new b_2();
  }

  // Wires the provider graph; only some providers are cached with DoubleCheck.
  @SuppressWarnings("unchecked")
  private void initialize(final Context applicationContext) {
    // Order matters here. Each factory keeps the provider objects it is given, so a provider must
    // be assigned before any line that passes it on, or null is captured. Providers wrapped in
    // DoubleCheck return one instance for the life of this object; the others build a new instance
    // on every get().
    this.executorProvider = DoubleCheck.provider(ExecutionModule_ExecutorFactory.create());
    this.applicationContextProvider = InstanceFactory.create(applicationContext);
    this.creationContextFactoryProvider =
        CreationContextFactory_Factory.create(
            applicationContextProvider,
            TimeModule_EventClockFactory.create(),
            TimeModule_UptimeClockFactory.create());
    this.backendRegistryProvider =
        DoubleCheck.provider(
            MetadataBackendRegistry_Factory.create(
                applicationContextProvider, creationContextFactoryProvider));
    // This provider is not cached, but only the cached event store factory below reads it, so the
    // schema manager is built once per store.
    this.schemaManagerProvider =
        SchemaManager_Factory.create(
            applicationContextProvider,
            EventStoreModule_DbNameFactory.create(),
            EventStoreModule_SchemaVersionFactory.create());
    this.packageNameProvider =
        DoubleCheck.provider(EventStoreModule_PackageNameFactory.create(applicationContextProvider));
    // One cached store is shared by every consumer below. The raw casts let this single provider
    // fill parameters typed differently from this field.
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
            (c.a.a_2) sqLiteEventStoreProvider,
            schedulerConfigProvider,
            TimeModule_UptimeClockFactory.create());
    this.schedulerProvider =
        DefaultScheduler_Factory.create(
            executorProvider,
            backendRegistryProvider,
            workSchedulerProvider,
            (c.a.a_2) sqLiteEventStoreProvider,
            (c.a.a_2) sqLiteEventStoreProvider);
    this.uploaderProvider =
        Uploader_Factory.create(
            applicationContextProvider,
            backendRegistryProvider,
            (c.a.a_2) sqLiteEventStoreProvider,
            workSchedulerProvider,
            executorProvider,
            (c.a.a_2) sqLiteEventStoreProvider,
            TimeModule_EventClockFactory.create(),
            TimeModule_UptimeClockFactory.create(),
            (c.a.a_2) sqLiteEventStoreProvider);
    this.workInitializerProvider =
        WorkInitializer_Factory.create(
            executorProvider,
            (c.a.a_2) sqLiteEventStoreProvider,
            workSchedulerProvider,
            (c.a.a_2) sqLiteEventStoreProvider);
    // The runtime is cached, so f() returns the same instance on every call.
    this.transportRuntimeProvider =
        DoubleCheck.provider(
            TransportRuntime_Factory.create(
                TimeModule_EventClockFactory.create(),
                TimeModule_UptimeClockFactory.create(),
                (c.a.a_2) schedulerProvider,
                uploaderProvider,
                workInitializerProvider));
  }

  /**
   * Returns the same store instance that the scheduler, uploader and work initializer use.
   */
  @Override
  EventStore a() {
    return sqLiteEventStoreProvider.get();
  }

  @Override
  TransportRuntime f() {
    return transportRuntimeProvider.get();
  }

  private static final class b_2 implements k.a_2 {
    private Context applicationContext;

    @Override
    public k a() {
      // Throws if neither b nor setContext was called before building.
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      return new e(applicationContext);
    }

    @Override
    public k.a_2 b(Context context) {
      setContext(context);
      return this;
    }

    public b_2 setContext(Context context) {
      // Rejects a null context at once rather than at build time.
      this.applicationContext = Preconditions.checkNotNull(context);
      return this;
    }
  }
}
