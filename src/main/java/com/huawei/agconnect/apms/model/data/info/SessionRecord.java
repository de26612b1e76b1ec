/*
 * Describes one process run, its timing, network type and foreground state, and gathers Session
 * objects into an event list that travels inside the serialized array. Either constructor creates
 * an empty event list, and addSession appends each session's JSON to it. toJsonArray emits the
 * flags, process data, events and times by position.
 */
package com.huawei.agconnect.apms.model.data.info;

import com.huawei.agconnect.apms.JsonArrayWriter;
import com.huawei.agconnect.apms.JsonValues;
import com.huawei.agconnect.apms.model.base.JsonRecord;
import com.huawei.agconnect.apms.util.Session;

import org.json.JSONArray;

public class SessionRecord extends JsonRecord {

    public boolean fromBackground;
    public int networkType;
    public long endTime;
    public long startTime;
    public String processName;
    public int processId;
    public boolean foreground;

    /**
     * Both constructors create this array, so addSession works unless setEvents has replaced it
     * with null.
     */
    public JSONArray events;

    public SessionRecord() {
        this.events = new JSONArray();
    }

    public SessionRecord(long startTime, int processId, String processName, long endTime) {
        this.startTime = startTime;
        this.processId = processId;
        this.processName = processName;
        this.endTime = endTime;
        this.events = new JSONArray();
    }

    public void addSession(Session session) {
        // Sessions are appended in call order, and a null session throws NullPointerException.
        this.events.put(session.toJson());
    }

    @Override
    public JSONArray toJsonArray() {
        JSONArray array = new JSONArray();

        array.put(JsonValues.toJsonBoolean(fromBackground));
        JsonArrayWriter.putInt(networkType, array);
        array.put(processName == null ? "null" : processName);
        JsonArrayWriter.putInt(processId, array);
        array.put(JsonValues.toJsonBoolean(foreground));
        // org.json stores this same array object, so sessions added after toJsonArray still appear
        // in the returned array.
        array.put(events);
        // endTime is written before startTime, the reverse of the constructor's argument order.
        JsonArrayWriter.putLong(endTime, array);
        JsonArrayWriter.putLong(startTime, array);
        return array;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setFromBackground(boolean fromBackground) {
        this.fromBackground = fromBackground;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setProcessId(int processId) {
        this.processId = processId;
    }

    public void setEvents(JSONArray events) {
        this.events = events;
    }
}
