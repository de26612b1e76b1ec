/*
 * Holds one named step of a network check with its duration and writes them as a two-slot array,
 * name then duration; a null name becomes the text "null".
 */
package com.huawei.agconnect.apms;

import com.huawei.agconnect.apms.model.base.JsonRecord;

import org.json.JSONArray;

public class NetworkStep extends JsonRecord {
    public String name;
    public long duration;

    @Override
    public JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.name == null ? "null" : this.name);
        JsonArrayWriter.putLong(this.duration, jsonArray);
        return jsonArray;
    }
}
