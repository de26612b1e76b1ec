/*
 * Parses a JSON event string into a map and forwards it as an HMS Analytics event with optional
 * type and describe fields. A lazily created shared instance holds the Context, so init must be
 * called on that instance before report.
 */
package com.cocos.game.cocos.huawei;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;

import java.util.Map;

public class Analytics {

    private static final String TAG = "Event";
    public static Analytics event;

    private Context context = null;

    public static Analytics getSingleton() {
        if (event == null) {
            event = new Analytics();
        }
        return event;
    }

    public void init(Context activity) {
        context = activity;
    }

    public void report(String str){
        System.out.println("Eventreport "+str);

        Gson gson = new Gson();
        // Gson parses untyped JSON numbers as Double, so the cast below works; for example
        // "type":3 arrives as 3.0 and is stored as int 3.
        Map<String,Object> map = gson.fromJson(str,new TypeToken<Map<String,Object>>(){}.getType());

        String id = (String) map.get("id");
        Double type = (Double) map.get("type");
        String describe = (String) map.get("describe");
        System.out.println("Event id: "+map.get("id"));
        // The context comes from the shared instance rather than this object, so it is null unless
        // init was called on getSingleton().
        HiAnalyticsInstance analyticInstance = HiAnalytics.getInstance(Analytics.getSingleton().context);
        Bundle bundle = new Bundle();
        // Absent keys leave the bundle without that entry, and the event is still sent with only
        // the id.
        if(type!=null){
            bundle.putInt("type", type.intValue());
        }
        if(describe!=null){
            bundle.putString("describe", describe);
        }
        analyticInstance.onEvent(id, bundle);
    }
}
