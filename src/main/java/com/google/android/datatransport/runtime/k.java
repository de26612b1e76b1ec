package com.google.android.datatransport.runtime;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** The transport runtime component: gives the event store and the runtime built from one context. */
abstract class k {
  abstract EventStore a();

  abstract TransportRuntime f();

  interface Builder {
    k a();

    Builder b(Context context);
  }
}
