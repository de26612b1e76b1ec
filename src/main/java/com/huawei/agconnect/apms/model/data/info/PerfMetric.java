/*
 * Carries one measured metric for a device and page and serializes it as a keyless JSON array of
 * eleven values. The constructor sets the three identifying strings. The range, unit, label,
 * category, count and time window come from the setters, and anything left unset is written with
 * its default.
 */
package com.huawei.agconnect.apms.model.data.info;

import com.huawei.agconnect.apms.JsonArrayWriter;
import com.huawei.agconnect.apms.JsonValues;
import com.huawei.agconnect.apms.model.base.JsonRecord;

import org.json.JSONArray;

public class PerfMetric extends JsonRecord {
    public String metricName;
    public String deviceId;
    public String pageName;

    /**
     * The numeric fields start at 0 and 0.0, so a metric whose setters were never called reports
     * zeros rather than the string "null".
     */
    public double minValue;
    public String unit;
    public String label;
    public double maxValue;
    public String category;
    public int count;
    public long startTime;
    public long endTime;

    public PerfMetric(String metricName, String deviceId, String pageName) {
        this.metricName = metricName;
        this.deviceId = deviceId;
        this.pageName = pageName;
    }

    @Override
    public JSONArray toJsonArray() {
        // The order is fixed by position: name, device, page, min, unit, label, max, category,
        // count, start, end. Note that min and max are not adjacent.
        JSONArray array = new JSONArray();
        array.put(JsonValues.toJsonString(metricName));
        array.put(deviceId == null ? "null" : deviceId);
        array.put(pageName == null ? "null" : pageName);
        array.put(JsonValues.toJsonNumber(minValue));
        array.put(unit == null ? "null" : unit);
        array.put(label == null ? "null" : label);
        array.put(JsonValues.toJsonNumber(maxValue));
        array.put(category == null ? "null" : category);
        JsonArrayWriter.putInt(count, array);
        JsonArrayWriter.putLong(startTime, array);
        JsonArrayWriter.putLong(endTime, array);
        return array;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
