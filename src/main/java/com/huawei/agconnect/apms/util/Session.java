/*
 * Pairs an id with a timestamp and writes them as a two-slot array; it is not a JsonRecord, and a
 * null id becomes the text "null".
 */
package com.huawei.agconnect.apms.util;

import com.huawei.agconnect.apms.JsonArrayWriter;

import org.json.JSONArray;

/**
 * One entry added to a SessionRecord's events.
 */
public class Session {
    public String id;
    public long timestamp;

    public JSONArray toJson() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.id == null ? "null" : this.id);
        JsonArrayWriter.putLong(this.timestamp, jsonArray);
        return jsonArray;
    }
}
