// Stand-in for Huawei HMS Analytics' HiAnalyticsInstance: reports nothing, logs each event with its
// parameters so a run shows what would have been reported.
package com.huawei.hms.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public class HiAnalyticsInstance {
    private static final String TAG = "HiAnalytics";

    public void onEvent(String eventId, Bundle params) {
        StringBuilder text = new StringBuilder("onEvent ").append(eventId);
        if (params != null) {
            for (String key : new TreeSet<>(params.keySet())) {
                text.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.i(TAG, text.toString());
    }
}
