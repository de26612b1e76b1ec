/*
 * Snapshots an HTTP transaction into a flat event record and serializes it as one positional JSON
 * array. The constructor copies each transaction field, attaches the session current at
 * construction and adds the transaction's sessionExtra to it. Header and step lists are turned
 * into nested arrays at construction, so later changes to those lists don't reach the record.
 * toJsonArray then writes the fields in a fixed order, and the two nested classes each turn one
 * header or step into its own small array.
 */
package com.huawei.agconnect.apms.model.report.event.http;

import android.text.TextUtils;

import com.huawei.agconnect.apms.HttpHeader;
import com.huawei.agconnect.apms.HttpStep;
import com.huawei.agconnect.apms.HttpTransaction;
import com.huawei.agconnect.apms.JsonArrayWriter;
import com.huawei.agconnect.apms.JsonValues;
import com.huawei.agconnect.apms.SessionManager;
import com.huawei.agconnect.apms.model.base.JsonRecord;
import com.huawei.agconnect.apms.model.report.event.EventRecord;

import java.util.List;

import org.json.JSONArray;

public class NativeHttpRecord extends EventRecord {
    public JSONArray headers;
    public JSONArray traces;
    public int networkTypeCode;
    public String host;
    public String carrier;
    public String mediaType;
    public String userAgent;
    public String protocol;
    public String contentType;
    public long timestamp2;
    public int responseCode;
    public long requestBytes;
    public int sendCount;
    public int connectTime;
    public int dnsTime;
    public int sslTime;
    public long durationMicros;
    public int receiveTime;
    public int sendTime;
    public int waitTime;
    public int cacheFlag;
    public long totalBytes;
    public int status;
    public String networkType;
    public int errorCode;
    public int retryCount;
    public int redirectCount;
    public int attempts;
    public String traceName;
    public String extraInfo;

    /**
     * Copies fields one-to-one; name is fixed to "native_http", although toJsonArray never writes
     * name.
     */
    public NativeHttpRecord(HttpTransaction transaction) {
        this.timestamp = transaction.timestamp;
        this.name = "native_http";
        this.host = transaction.host;
        this.protocol = transaction.protocol;
        this.requestBytes = transaction.requestBytes;
        this.responseCode = transaction.responseCode;
        this.totalBytes = transaction.totalBytes;
        this.durationMicros = transaction.durationMicros;
        this.contentType = transaction.contentType;
        this.timestamp2 = transaction.timestamp2;
        this.networkType = transaction.getNetworkType();
        // The session is captured here, not at serialization, and the transaction's sessionExtra
        // is added to it before the remaining fields are copied.
        this.session = SessionManager.getSession();
        this.session.addSession(transaction.sessionExtra);
        this.carrier = transaction.carrier;
        this.status = transaction.status;
        this.userAgent = transaction.userAgent;
        // Headers are converted eagerly; a null list yields an empty array, so this slot is never
        // null from this constructor.
        this.headers = headersToJson(transaction.headers);
        this.errorCode = transaction.errorCode;
        this.retryCount = transaction.retryCount;
        this.traces = tracesToJson(transaction.traces);
        this.redirectCount = transaction.redirectCount;
        this.attempts = transaction.attempts;
        this.sendCount = transaction.sendCount;
        this.connectTime = transaction.connectTime;
        this.dnsTime = transaction.dnsTime;
        this.sslTime = transaction.sslTime;
        this.receiveTime = transaction.receiveTime;
        this.sendTime = transaction.sendTime;
        this.waitTime = transaction.waitTime;
        this.cacheFlag = transaction.cacheFlag;
        this.traceName = transaction.traceName;
        this.networkTypeCode = transaction.networkTypeCode;
        this.mediaType = transaction.mediaType;
        this.extraInfo = transaction.extraInfo;
    }

    /**
     * Falls back to defaultTraceName when the copied traceName is null or empty, since
     * TextUtils.isEmpty covers both; e.g. traceName "" with default "main" ends as "main", while
     * "checkout" stays "checkout".
     */
    public NativeHttpRecord(HttpTransaction transaction, String defaultTraceName) {
        this(transaction);
        if (TextUtils.isEmpty(this.traceName)) {
            this.traceName = defaultTraceName;
        }
    }

    /**
     * Builds one inner array per header in list order via HttpHeaderRecord; elements must be
     * non-null because their fields are read directly.
     */
    private JSONArray headersToJson(List<HttpHeader> list) {
        if (list == null) {
            return new JSONArray();
        }
        int size = list.size();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < size; i++) {
            jsonArray.put(new HttpHeaderRecord(list.get(i)).toJsonArray());
        }
        return jsonArray;
    }

    /**
     * Same conversion for steps via HttpStepRecord; a null list gives an empty array and each
     * element must be non-null.
     */
    private JSONArray tracesToJson(List<HttpStep> list) {
        if (list == null) {
            return new JSONArray();
        }
        int size = list.size();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < size; i++) {
            jsonArray.put(new HttpStepRecord(list.get(i)).toJsonArray());
        }
        return jsonArray;
    }

    @Override
    public JSONArray toJsonArray() {
        // Field order here differs from declaration order and carries the meaning, since the array
        // has no keys: host follows timestamp directly, headers sits between retryCount and
        // redirectCount, and traces between attempts and networkType. Inserting or moving a put
        // shifts every entry after it, including the details a subclass appends.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.session.toJson());
        JsonArrayWriter.putLong(this.timestamp, jsonArray);
        // Each nullable string is written as the text "null" when missing, so readers see a string
        // in every string slot.
        jsonArray.put(this.host == null ? "null" : this.host);
        JsonArrayWriter.putInt(this.networkTypeCode, jsonArray);
        jsonArray.put(this.carrier == null ? "null" : this.carrier);
        jsonArray.put(this.mediaType == null ? "null" : this.mediaType);
        jsonArray.put(this.userAgent == null ? "null" : this.userAgent);
        jsonArray.put(this.protocol == null ? "null" : this.protocol);
        jsonArray.put(this.contentType == null ? "null" : this.contentType);
        JsonArrayWriter.putLong(this.timestamp2, jsonArray);
        JsonArrayWriter.putInt(this.responseCode, jsonArray);
        JsonArrayWriter.putLong(this.requestBytes, jsonArray);
        JsonArrayWriter.putInt(this.sendCount, jsonArray);
        JsonArrayWriter.putInt(this.connectTime, jsonArray);
        JsonArrayWriter.putInt(this.dnsTime, jsonArray);
        JsonArrayWriter.putInt(this.sslTime, jsonArray);
        JsonArrayWriter.putLong(this.durationMicros, jsonArray);
        JsonArrayWriter.putInt(this.receiveTime, jsonArray);
        JsonArrayWriter.putInt(this.sendTime, jsonArray);
        JsonArrayWriter.putInt(this.waitTime, jsonArray);
        JsonArrayWriter.putInt(this.cacheFlag, jsonArray);
        JsonArrayWriter.putLong(this.totalBytes, jsonArray);
        JsonArrayWriter.putInt(this.status, jsonArray);
        JsonArrayWriter.putInt(this.errorCode, jsonArray);
        JsonArrayWriter.putInt(this.retryCount, jsonArray);
        // headers and traces go in as nested arrays, not flattened into this one.
        jsonArray.put(this.headers);
        JsonArrayWriter.putInt(this.redirectCount, jsonArray);
        JsonArrayWriter.putInt(this.attempts, jsonArray);
        jsonArray.put(this.traces);
        jsonArray.put(this.networkType == null ? "null" : this.networkType);
        jsonArray.put(this.traceName == null ? "null" : this.traceName);
        jsonArray.put(this.extraInfo == null ? "null" : this.extraInfo);
        return jsonArray;
    }

    /**
     * Copy of one header; isPersisted is read once, so later changes to the header don't alter the
     * record.
     */
    public static class HttpHeaderRecord extends JsonRecord {
        public String value;
        public String name;
        public int code;
        public int flags;
        public boolean persisted;

        public HttpHeaderRecord(HttpHeader header) {
            this.name = header.name;
            this.value = header.value;
            this.code = header.code;
            this.flags = header.flags;
            this.persisted = header.isPersisted();
        }

        /**
         * Layout is name, value, code, flags, persisted; name and persisted go through JsonValues,
         * while value uses the "null" text fallback.
         */
        public JSONArray toJsonArray() {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(JsonValues.fromString(this.name));
            jsonArray.put(this.value == null ? "null" : this.value);
            JsonArrayWriter.putInt(this.code, jsonArray);
            JsonArrayWriter.putInt(this.flags, jsonArray);
            jsonArray.put(JsonValues.fromBoolean(this.persisted));
            return jsonArray;
        }
    }

    /**
     * Copy of one step's eleven fields, taken at construction.
     */
    public static class HttpStepRecord extends JsonRecord {
        public int size;
        public String extra;
        public String key;
        public String name;
        public String value;
        public String domain;
        public int type;
        public int count;
        public int limit;
        public boolean secure;
        public boolean enabled;

        public HttpStepRecord(HttpStep step) {
            this.name = step.name;
            this.size = step.size;
            this.type = step.type;
            this.count = step.count;
            this.limit = step.limit;
            this.secure = step.secure;
            this.key = step.key;
            this.value = step.value;
            this.domain = step.domain;
            this.enabled = step.enabled;
            this.extra = step.extra;
        }

        /**
         * Writes name, type, size, limit, count, secure, key, value, domain, enabled, extra, an
         * order unlike the field declarations; keep it when adding fields, since readers depend on
         * position.
         */
        public JSONArray toJsonArray() {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(JsonValues.fromString(this.name));
            JsonArrayWriter.putInt(this.type, jsonArray);
            JsonArrayWriter.putInt(this.size, jsonArray);
            JsonArrayWriter.putInt(this.limit, jsonArray);
            JsonArrayWriter.putInt(this.count, jsonArray);
            jsonArray.put(JsonValues.fromBoolean(this.secure));
            jsonArray.put(this.key == null ? "null" : this.key);
            jsonArray.put(this.value == null ? "null" : this.value);
            jsonArray.put(this.domain == null ? "null" : this.domain);
            jsonArray.put(JsonValues.fromBoolean(this.enabled));
            jsonArray.put(this.extra == null ? "null" : this.extra);
            return jsonArray;
        }
    }
}
