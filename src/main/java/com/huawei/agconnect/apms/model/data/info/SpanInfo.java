/*
 * Names one span within a trace, with a tag and a nesting level, and writes them as a four-value
 * JSON array in the order trace id, span name, level, tag.
 */
package com.huawei.agconnect.apms.model.data.info;

import com.huawei.agconnect.apms.JsonArrayWriter;
import com.huawei.agconnect.apms.JsonValues;
import com.huawei.agconnect.apms.model.base.JsonRecord;

import org.json.JSONArray;

public class SpanInfo extends JsonRecord {
    public String traceId;
    public String spanName;
    public String tag;

    /**
     * This stays -1 unless setLevel is called, so an unset level is written as -1, not as "null".
     */
    public int level = -1;

    public SpanInfo() {
    }

    public SpanInfo(String traceId, String spanName, String tag) {
        // This runs the field initializers, including level = -1, before the strings are assigned.
        this();
        this.traceId = traceId;
        this.spanName = spanName;
        this.tag = tag;
    }

    @Override
    public JSONArray toJsonArray() {
        JSONArray array = new JSONArray();

        // Missing strings are written as the literal "null".
        array.put(JsonValues.toJsonString(traceId));
        array.put(spanName == null ? "null" : spanName);
        JsonArrayWriter.putInt(level, array);
        array.put(tag == null ? "null" : tag);
        return array;
    }

    public String getSpanName() {
        return spanName;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setSpanName(String spanName) {
        this.spanName = spanName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
