// Stand-in for Play Games' SnapshotContents: the bytes of an opened saved game.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public class SnapshotContents {
    private byte[] bytes;

    SnapshotContents(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] readFully() throws IOException {
        return bytes;
    }

    /** Replaces the bytes of this opened snapshot; the save changes only on commit. */
    public void writeBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
