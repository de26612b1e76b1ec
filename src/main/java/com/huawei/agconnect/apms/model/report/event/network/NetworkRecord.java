/*
 * Records one network result (success flag, URL, message, steps, network info, duration and trace
 * id) with the session current at construction. It serializes as a positional array whose steps
 * and network info are nested arrays, and getters expose the copied values.
 */
package com.huawei.agconnect.apms.model.report.event.network;

import com.huawei.agconnect.apms.JsonArrayWriter;
import com.huawei.agconnect.apms.JsonValues;
import com.huawei.agconnect.apms.NetworkInfo;
import com.huawei.agconnect.apms.NetworkResult;
import com.huawei.agconnect.apms.NetworkStep;
import com.huawei.agconnect.apms.SessionManager;
import com.huawei.agconnect.apms.model.report.event.EventRecord;

import java.util.List;

import org.json.JSONArray;

public class NetworkRecord extends EventRecord {
    public NetworkInfo network;
    public String url;
    public boolean success;
    public String message;
    public List<NetworkStep> steps;
    public long duration;
    public String traceId;

    /**
     * steps is held as the same list reference as result.steps, so changes to that list before
     * serialization show up in the output; timestamp and name are left unset.
     */
    public NetworkRecord(NetworkResult result) {
        this.success = result.success;
        this.url = result.url;
        this.steps = result.steps;
        this.message = result.message;
        this.network = result.network;
        this.session = SessionManager.getSession();
        this.duration = result.duration;
        this.traceId = result.traceId;
    }

    /**
     * Null steps are skipped; the list itself must be non-null since it is iterated directly.
     */
    private JSONArray stepsToJson(List<NetworkStep> list) {
        JSONArray jsonArray = new JSONArray();
        for (NetworkStep step : list) {
            if (step != null) {
                jsonArray.put(step.toJsonArray());
            }
        }
        return jsonArray;
    }

    @Override
    public JSONArray toJsonArray() {
        // Session is optional here: when it is null it is left out, and every later entry moves
        // one position forward. No timestamp or name is written, so duration follows session
        // directly.
        JSONArray jsonArray = new JSONArray();
        if (this.session != null) {
            jsonArray.put(this.session.toJson());
        }
        JsonArrayWriter.putLong(this.duration, jsonArray);
        jsonArray.put(JsonValues.fromBoolean(this.success));
        jsonArray.put(this.url == null ? "null" : this.url);
        jsonArray.put(this.message == null ? "null" : this.message);
        jsonArray.put(stepsToJson(this.steps));
        // network must be set, since its array is built unconditionally.
        jsonArray.put(this.network.toJsonArray());
        // traceId is put as is, without the "null" text fallback used for url and message.
        jsonArray.put(this.traceId);
        return jsonArray;
    }

    public List<NetworkStep> getSteps() {
        return steps;
    }

    public NetworkInfo getNetwork() {
        return network;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public String getTraceId() {
        return traceId;
    }
}
