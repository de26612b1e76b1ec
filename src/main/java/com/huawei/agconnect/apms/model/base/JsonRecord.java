package com.huawei.agconnect.apms.model.base;

import org.json.JSONArray;

/**
 * Base of every record. A record writes itself as a positional array; toJson gives that array
 * unless a subclass writes something else.
 */
public abstract class JsonRecord {

    public JSONArray toJsonArray() {
        return new JSONArray();
    }

    public JSONArray toJson() {
        return toJsonArray();
    }
}
