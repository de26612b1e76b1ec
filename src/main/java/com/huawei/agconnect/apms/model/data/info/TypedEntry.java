/*
 * Holds a name, type and detail string, all null until their setters are called, and serializes
 * them as a three-value JSON array in that order.
 */
package com.huawei.agconnect.apms.model.data.info;

import com.huawei.agconnect.apms.JsonValues;
import com.huawei.agconnect.apms.model.base.JsonRecord;

import org.json.JSONArray;

public class TypedEntry extends JsonRecord {
    public String name;
    public String type;
    public String detail;

    @Override
    public JSONArray toJsonArray() {
        JSONArray array = new JSONArray();

        // name goes through JsonValues, while type and detail use the "null" fallback.
        array.put(JsonValues.toJsonString(name));
        array.put(type == null ? "null" : type);
        array.put(detail == null ? "null" : detail);
        return array;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setName(String name) {
        this.name = name;
    }
}
