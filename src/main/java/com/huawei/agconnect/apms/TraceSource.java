/*
 * Writes a class name and a method name as a two-slot positional array, each null written as the
 * text "null", so both slots always hold strings.
 */
package com.huawei.agconnect.apms;

import com.huawei.agconnect.apms.model.base.JsonRecord;

import org.json.JSONArray;

/**
 * Where an unfinished trace was started.
 */
public class TraceSource extends JsonRecord {
    public String className;
    public String methodName;

    @Override
    public JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.className == null ? "null" : this.className);
        jsonArray.put(this.methodName == null ? "null" : this.methodName);
        return jsonArray;
    }
}
