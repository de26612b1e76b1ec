/*
 * Checks how GoogleService.processSnapshotOpenResult settles a conflict between two saves of one
 * name: the later lastModified wins in either order, a tie keeps the first, and a retry count of
 * 10 gives a failed task with a fixed message.
 */
package com.cocos.game.cocos.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.cocos.game.AppHarness;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.Task;

import org.junit.Test;

public class SnapshotConflictTest extends AppHarness {

    private static Snapshot save(long lastModified) {
        return new Snapshot(new SnapshotMetadata("jackal_game_progress", null, lastModified), new byte[0]);
    }

    /**
     * Passes a result holding only a conflict, no data, with the given retry count, then idles the
     * main looper so the task completes before it is read.
     */
    private static Task<Snapshot> settle(Snapshot first, Snapshot second, int retryCount) {
        Task<Snapshot> task = GoogleService.getSingleton().processSnapshotOpenResult(new SnapshotsClient.DataOrConflict<>(
                null, new SnapshotsClient.SnapshotConflict("conflict", first, second)), retryCount);
        idle();
        return task;
    }

    @Test
    public void conflictKeepsTheNewerSaveTheFirstOnATieAndGivesUpPastTheRetryLimit() throws Exception {
        start();
        Snapshot older = save(1000);
        Snapshot newer = save(2000);
        assertSame(newer, settle(older, newer, 0).getResult());
        assertSame(newer, settle(newer, older, 0).getResult());
        assertSame(older, settle(older, save(1000), 0).getResult());

        Task<Snapshot> givenUp = settle(older, newer, 10);
        assertFalse(givenUp.isSuccessful());
        assertEquals("Could not resolve snapshot conflicts", givenUp.getException().getMessage());
    }
}
