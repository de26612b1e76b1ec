/*
 * Robolectric tests of cloud save through GoogleService, reading the gameProgress events sent to
 * the script, whose data.progress holds the saved text. Silent sign-in at start reads the save
 * once, written progress reads back, a save held open by another client makes writes and reads
 * send nothing without a crash, and without sign-in nothing is read or written.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.cocos.game.cocos.service.GoogleService;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.Task;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class CloudSaveTest extends AppHarness {

    /**
     * Returns data.progress of the last gameProgress event; throws IndexOutOfBoundsException when
     * none was sent.
     */
    private static String lastProgress() throws Exception {
        List<String> events = toScript("gameProgress");
        return new JSONObject(events.get(events.size() - 1)).getJSONObject("data").getString("progress");
    }

    @Test
    public void signInAtStartReadsTheSave() throws Exception {
        start();
        assertTrue(logs("GoogleService").contains("signInSilently(): success"));
        assertEquals(1, toScript("gameProgress").size());
    }

    @Test
    public void writtenProgressIsReadBack() throws Exception {
        start();
        fromScript("writeGameProgress", "{\"level\":3}");
        fromScript("readGameProgress", "");
        assertEquals("{\"level\":3}", lastProgress());
    }

    /**
     * A second client opens the same snapshot name and holds it, so the level 4 write and the read
     * send no event and only the start event remains. discardAndClose runs in finally to release
     * the save even if an assertion fails; the later read then shows level 3, so the held-time
     * write was not kept.
     */
    @Test
    public void whileTheSaveIsOpenElsewhereWriteAndReadFailWithoutACrash() throws Exception {
        AppActivity activity = start();
        fromScript("writeGameProgress", "{\"level\":3}");
        Task<GoogleSignInAccount> account = GoogleSignIn.getClient(activity, null).silentSignIn();
        idle();
        SnapshotsClient elsewhere = Games.getSnapshotsClient(activity, account.getResult());
        Snapshot held = elsewhere.open("jackal_game_progress", true,
                SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED).getResult().getData();
        try {
            fromScript("writeGameProgress", "{\"level\":4}");
            fromScript("readGameProgress", "");
            assertEquals(1, toScript("gameProgress").size());
        } finally {
            elsewhere.discardAndClose(held);
        }
        fromScript("readGameProgress", "");
        assertEquals("{\"level\":3}", lastProgress());
    }

    /**
     * The signed-in flag is restored in finally so later tests sign in again. After a manual
     * login, the read progress is not "lost", so the write made without sign-in was dropped.
     */
    @Test
    public void withoutSignInReadsAndWritesDoNothing() throws Exception {
        GoogleSignIn.setSignedInForTesting(false);
        try {
            start();
            fromScript("writeGameProgress", "lost");
            fromScript("readGameProgress", "");
            assertTrue(logs("GoogleService").contains("signInSilently(): failure"));
            assertTrue(toScript("gameProgress").isEmpty());
        } finally {
            GoogleSignIn.setSignedInForTesting(true);
        }
        GoogleService.getSingleton().login();
        idle();
        assertNotEquals("lost", lastProgress());
    }
}
