/*
 * Captures one activity render as an activity name and four times, named "activity_render" and
 * tagged with the session current at construction, and serializes them as a positional array.
 */
package com.huawei.agconnect.apms.model.report.event.trace;

import com.huawei.agconnect.apms.JsonArrayWriter;
import com.huawei.agconnect.apms.SessionManager;
import com.huawei.agconnect.apms.model.report.event.EventRecord;

import org.json.JSONArray;

public class ActivityRenderRecord extends EventRecord {
    public long startTime;
    public String activityName;
    public long measureTime;
    public long layoutTime;
    public long drawTime;

    /**
     * Arguments map one-to-one onto fields; times are stored as given, with no check that start
     * precedes measure, layout or draw.
     */
    public ActivityRenderRecord(long timestamp, String activityName, long startTime, long measureTime, long layoutTime, long drawTime) {
        this.timestamp = timestamp;
        this.name = "activity_render";
        this.startTime = startTime;
        this.activityName = activityName;
        this.measureTime = measureTime;
        this.layoutTime = layoutTime;
        this.drawTime = drawTime;
        this.session = SessionManager.getSession();
    }

    @Override
    public JSONArray toJsonArray() {
        // startTime is declared first but written after activityName, giving session, timestamp,
        // activityName, startTime, measureTime, layoutTime, drawTime; the fixed name is not
        // written.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.session.toJson());
        JsonArrayWriter.putLong(this.timestamp, jsonArray);
        jsonArray.put(this.activityName == null ? "null" : this.activityName);
        JsonArrayWriter.putLong(this.startTime, jsonArray);
        JsonArrayWriter.putLong(this.measureTime, jsonArray);
        JsonArrayWriter.putLong(this.layoutTime, jsonArray);
        JsonArrayWriter.putLong(this.drawTime, jsonArray);
        return jsonArray;
    }
}
