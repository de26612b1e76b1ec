/*
 * A caller-named event with a duration, stamped with the session at construction, that serializes
 * as the base layout plus durationMs.
 */
package com.huawei.agconnect.apms.model.report.event.trace;

import com.huawei.agconnect.apms.JsonArrayWriter;
import com.huawei.agconnect.apms.SessionManager;
import com.huawei.agconnect.apms.model.report.event.EventRecord;

import org.json.JSONArray;

public class CustomRecord extends EventRecord {
    public long durationMs;

    public CustomRecord(long timestamp, String name, long durationMs) {
        this.timestamp = timestamp;
        this.name = name;
        this.durationMs = durationMs;
        this.session = SessionManager.getSession();
    }

    @Override
    public JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.session.toJson());
        JsonArrayWriter.putLong(this.timestamp, jsonArray);
        jsonArray.put(this.name == null ? "null" : this.name);
        JsonArrayWriter.putLong(this.durationMs, jsonArray);
        return jsonArray;
    }
}
