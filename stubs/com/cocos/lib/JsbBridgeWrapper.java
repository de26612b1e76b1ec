// Stand-in for the Cocos engine's JsbBridgeWrapper (com.cocos.lib), the bridge between the game's
// scripts and Java. There is no script engine here: events sent to the script are logged and printed.
package com.cocos.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsbBridgeWrapper {
    private static final String TAG = "JsbBridgeWrapper";
    private static JsbBridgeWrapper instance;

    private final Map<String, List<OnScriptEventListener>> listeners = new HashMap<>();

    public interface OnScriptEventListener {
        void onScriptEvent(String arg);
    }

    public static JsbBridgeWrapper getInstance() {
        if (instance == null) {
            instance = new JsbBridgeWrapper();
        }
        return instance;
    }

    public void addScriptEventListener(String eventName, OnScriptEventListener listener) {
        listeners.computeIfAbsent(eventName, name -> new ArrayList<>()).add(listener);
    }

    /** The app sending an event to the script side. */
    public void dispatchEventToScript(String eventName, String arg) {
        Log.i(TAG, "to script: " + eventName + " " + arg);
        System.out.println("to script: " + eventName + " " + arg);
    }

    /** The engine's entry: the script side sending an event with its argument to native. */
    public void callByScript(String eventName, String arg) {
        List<OnScriptEventListener> registered = listeners.get(eventName);
        if (registered == null) {
            Log.w(TAG, "no native listener for " + eventName);
            return;
        }
        for (OnScriptEventListener listener : new ArrayList<>(registered)) {
            listener.onScriptEvent(arg);
        }
    }
}
