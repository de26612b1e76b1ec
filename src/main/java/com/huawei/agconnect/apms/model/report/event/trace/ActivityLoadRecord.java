/*
 * Captures one activity load as activity and fragment names plus three times, named
 * "activity_load" and tagged with the session current at construction, and serializes them as a
 * positional array.
 */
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
     * Arguments map one-to-one onto fields; the three times are stored as given, with no check of
     * their order or range.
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
        // Layout is session, timestamp, activityName, fragmentName, createdTime, resumedTime,
        // drawnTime; the fixed name is not written, and a null name string becomes the text
        // "null".
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.session.toJson());
        JsonArrayWriter.putLong(this.timestamp, jsonArray);
        jsonArray.put(this.activityName == null ? "null" : this.activityName);
        jsonArray.put(this.fragmentName == null ? "null" : this.fragmentName);
        JsonArrayWriter.putLong(this.createdTime, jsonArray);
        JsonArrayWriter.putLong(this.resumedTime, jsonArray);
        JsonArrayWriter.putLong(this.drawnTime, jsonArray);
        return jsonArray;
    }
}
