/*
 * Serializes a labelled event with an elapsed value and a nested source array, using label instead
 * of the inherited name.
 */
package com.huawei.agconnect.apms.model.report.event.trace;

import com.huawei.agconnect.apms.JsonArrayWriter;
import com.huawei.agconnect.apms.TraceSource;
import com.huawei.agconnect.apms.model.report.event.EventRecord;

import org.json.JSONArray;

public class IncompleteRecord extends EventRecord {
    public TraceSource source;
    public long elapsed;
    public String label;

    @Override
    public JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.session.toJson());
        JsonArrayWriter.putLong(this.timestamp, jsonArray);
        jsonArray.put(this.label == null ? "null" : this.label);
        JsonArrayWriter.putLong(this.elapsed, jsonArray);
        jsonArray.put(this.source.toJsonArray());
        return jsonArray;
    }
}
