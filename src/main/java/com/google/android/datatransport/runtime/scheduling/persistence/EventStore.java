package com.google.android.datatransport.runtime.scheduling.persistence;

/** The event store that the scheduler, uploader and work initializer share; nothing stores events yet. */
public interface EventStore {
}
