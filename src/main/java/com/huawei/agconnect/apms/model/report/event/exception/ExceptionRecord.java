/*
 * Serializes an exception-style event as session, timestamp, name2, duration, extras and tags,
 * replacing the base layout entirely.
 */
package com.huawei.agconnect.apms.model.report.event.exception;

import com.huawei.agconnect.apms.JsonArrayWriter;
import com.huawei.agconnect.apms.model.report.event.EventRecord;

import org.json.JSONArray;

public class ExceptionRecord extends EventRecord {
    public JSONArray extras;
    public JSONArray tags;
    public String name2;
    public long duration;

    @Override
    public JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.session.toJson());
        JsonArrayWriter.putLong(this.timestamp, jsonArray);
        // The inherited name is not written; name2 takes its slot, with null becoming the text
        // "null".
        jsonArray.put(this.name2 == null ? "null" : this.name2);
        JsonArrayWriter.putLong(this.duration, jsonArray);
        // extras and tags are put as given, with no "null" text fallback like the string fields
        // get.
        jsonArray.put(this.extras);
        jsonArray.put(this.tags);
        return jsonArray;
    }
}
