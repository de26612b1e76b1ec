package com.cocos.game;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric and plays the game script's part: each line of the file named
 * by -Devents=FILE is an event name and its argument, handed to native through the engine.
 * Run: mvn -q test -Dtest=AppStart -Devents=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        AppHarness.launch();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("events")), StandardCharsets.UTF_8)) {
            if (line.isBlank()) {
                continue;
            }
            String[] parts = line.trim().split(" ", 2);
            System.out.println("from script: " + line.trim());
            AppHarness.fromScript(parts[0], parts.length > 1 ? parts[1] : "");
        }
    }
}
