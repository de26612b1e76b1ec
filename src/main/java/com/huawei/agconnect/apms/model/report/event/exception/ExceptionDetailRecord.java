/*
 * Extends the HTTP record layout by appending one details array after every field the parent
 * writes.
 */
package com.huawei.agconnect.apms.model.report.event.exception;

import com.huawei.agconnect.apms.model.report.event.http.NativeHttpRecord;

import org.json.JSONArray;

public class ExceptionDetailRecord extends NativeHttpRecord {
    public JSONArray details;

    @Override
    public JSONArray toJsonArray() {
        JSONArray jsonArray = super.toJsonArray();
        // details goes last, so it lands after extraInfo in the parent's order.
        jsonArray.put(this.details);
        return jsonArray;
    }

    protected ExceptionDetailRecord() {
        super(null);
    }
}
