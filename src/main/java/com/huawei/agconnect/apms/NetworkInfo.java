/*
 * Holds a network's type code and carrier and writes them as a two-slot positional array, type
 * first; a null carrier becomes the text "null".
 */
package com.huawei.agconnect.apms;

import com.huawei.agconnect.apms.model.base.JsonRecord;

import org.json.JSONArray;

public class NetworkInfo extends JsonRecord {
    public int type;
    public String carrier;

    @Override
    public JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        JsonArrayWriter.putInt(this.type, jsonArray);
        jsonArray.put(this.carrier == null ? "null" : this.carrier);
        return jsonArray;
    }
}
