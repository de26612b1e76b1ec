package com.huawei.agconnect.apms.model.report.event.trace;

import com.huawei.agconnect.apms.JsonArrayWriter;
import com.huawei.agconnect.apms.SessionManager;
import com.huawei.agconnect.apms.model.report.event.EventRecord;

import org.json.JSONArray;

public class ActivityLoadRecord extends EventRecord {
    public String activityName;
    public String fragmentName;
    public long createdTime;
    public long resumedTime;
    public long drawnTime;

    /**
     * The event name is fixed and the session is the one current at construction. The three times
     * are stored as given.
     */
    public ActivityLoadRecord(long timestamp, String activityName, String fragmentName, long createdTime, long resumedTime, long drawnTime) {
        this.timestamp = timestamp;
        this.name = "activity_load";
        this.activityName = activityName;
        this.fragmentName = fragmentName;
        this.createdTime = createdTime;
        this.resumedTime = resumedTime;
        this.drawnTime = drawnTime;
        this.session = SessionManager.getSession();
    }

    @Override

    public JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.session.toJson());
        JsonArrayWriter.putLong(this.timestamp, jsonArray);
        String activity = this.activityName;
        // This literal is the fallback for the activity slot and is also the fragment value. It
        // stays "null" unless fragmentName is set.
        String nullText = "null";
        if (activity == null) {
            activity = nullText;
        }
        jsonArray.put(activity);
        String fragment = this.fragmentName;
        if (fragment != null) {
            nullText = fragment;
        }
        jsonArray.put(nullText);
        JsonArrayWriter.putLong(this.createdTime, jsonArray);
        JsonArrayWriter.putLong(this.resumedTime, jsonArray);
        JsonArrayWriter.putLong(this.drawnTime, jsonArray);
        return jsonArray;
    }
}
