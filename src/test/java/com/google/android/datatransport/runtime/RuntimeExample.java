/*
 * Prints yes or no for five identity checks: repeated calls giving the same store and runtime, and
 * the scheduler, uploader and work initializer holding that store. It asserts nothing, so the run
 * passes whatever it prints.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Builds the transport runtime component from the application and prints what it shares.
 * Run: mvn -q test -Dtest=RuntimeExample
 */
@RunWith(RobolectricTestRunner.class)
public class RuntimeExample {
    @Test
    public void run() {
        k component = e.builder().b(RuntimeEnvironment.getApplication()).a();
        EventStore store = component.a();
        TransportRuntime runtime = component.f();
        // == compares object identity, so "yes" means the very same instance, not an equal one.
        System.out.println("same store on a second a(): " + (store == component.a() ? "yes" : "no"));
        System.out.println("same runtime on a second f(): " + (runtime == component.f() ? "yes" : "no"));
        System.out.println("scheduler holds the store: " + (runtime.scheduler.eventStore == store ? "yes" : "no"));
        System.out.println("uploader holds the store: " + (runtime.uploader.eventStore == store ? "yes" : "no"));
        System.out.println("work initializer holds the store: " + (runtime.workInitializer.eventStore == store ? "yes" : "no"));
    }
}
