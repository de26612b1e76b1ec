package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.cocos.game.cocos.service.GoogleService;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class CloudSaveTest extends AppHarness {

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
