/*
 * Collects event records of one type in a copy-on-write list and turns them into one JSON array
 * holding each record's own array, for batched output.
 */
package com.huawei.agconnect.apms.model.report.event;

import com.huawei.agconnect.apms.model.base.JsonRecord;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

public class RecordList<T extends EventRecord> extends JsonRecord {
    public final Collection<T> records = new CopyOnWriteArrayList();

    public synchronized void add(T t) {
        this.records.add(t);
    }

    public JSONArray toJson() {
        JSONArray jsonArray = new JSONArray();
        // The copy-on-write iterator walks a snapshot, so records added or cleared during
        // serialization neither throw nor appear in this pass; null entries are skipped.
        for (T t : this.records) {
            if (t != null) {
                jsonArray.put(t.toJsonArray());
            }
        }
        return jsonArray;
    }

    public void clear() {
        this.records.clear();
    }

    public int size() {
        return this.records.size();
    }
}
