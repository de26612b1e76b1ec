/*
 * Base for event records that carry a timestamp, a name and a session and serialize to a
 * positional JSON array; subclasses override toJsonArray with their own field order.
 */
package com.huawei.agconnect.apms.model.report.event;

import com.huawei.agconnect.apms.JsonArrayWriter;
import com.huawei.agconnect.apms.model.base.JsonRecord;
import com.huawei.agconnect.apms.model.data.info.SessionRecord;

import org.json.JSONArray;

public abstract class EventRecord extends JsonRecord {
    public long timestamp;
    public String name;
    public SessionRecord session;

    /**
     * Default layout is session JSON, timestamp, then name, with a null name written as the text
     * "null" rather than JSON null.
     */
    public JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.session.toJson());
        JsonArrayWriter.putLong(this.timestamp, jsonArray);
        jsonArray.put(this.name == null ? "null" : this.name);
        return jsonArray;
    }
}
