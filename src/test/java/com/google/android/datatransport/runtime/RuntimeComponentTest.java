/*
 * Checks by identity that the component built from the application returns the same event store
 * and the same runtime on repeated calls, and that each store field listed in the runtime's
 * scheduler, uploader and work initializer holds that one store. It also expects building with no
 * context to throw IllegalStateException, and passing null to throw NullPointerException.
 */
package com.google.android.datatransport.runtime;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RuntimeComponentTest {

  @Test
  public void oneStoreIsSharedByEveryConsumerAndOneRuntimeIsKept() {
    k component = e.builder().b(RuntimeEnvironment.getApplication()).a();
    EventStore store = component.a();
    TransportRuntime runtime = component.f();

    assertSame(store, component.a());
    assertSame(runtime, component.f());
    assertSame(store, runtime.scheduler.eventStore);
    // The same store object also fills the guard and metrics store fields.
    assertSame(store, runtime.scheduler.guard);
    assertSame(store, runtime.scheduler.workScheduler.eventStore);
    assertSame(store, runtime.uploader.eventStore);
    assertSame(store, runtime.uploader.guard);
    assertSame(store, runtime.uploader.metricsStore);
    assertSame(store, runtime.workInitializer.eventStore);
    assertSame(store, runtime.workInitializer.guard);
  }

  @Test
  public void builderRefusesMissingOrNullContext() {
    assertThrows(IllegalStateException.class, () -> e.builder().a());
    assertThrows(NullPointerException.class, () -> e.builder().b(null));
  }
}
