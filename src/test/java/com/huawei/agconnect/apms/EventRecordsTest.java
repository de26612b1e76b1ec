/*
 * Robolectric tests of how the monitoring event records serialize: each record's toJsonArray puts
 * the current session's array in slot 0, then its own fields in a fixed order. assertSlots checks
 * slot 0 by identity against the session's events and compares the remaining slots as text. The
 * tests cover field order for each record kind, null handling, the default trace name, header and
 * step lists copied at construction, a network record read live and without a session, and
 * RecordList skipping nulls.
 */
package com.huawei.agconnect.apms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;


import com.huawei.agconnect.apms.model.report.event.EventRecord;
import com.huawei.agconnect.apms.model.report.event.RecordList;
import com.huawei.agconnect.apms.model.report.event.exception.ExceptionRecord;
import com.huawei.agconnect.apms.model.report.event.http.NativeHttpRecord;
import com.huawei.agconnect.apms.model.report.event.network.NetworkRecord;
import com.huawei.agconnect.apms.model.report.event.trace.ActivityLoadRecord;
import com.huawei.agconnect.apms.model.report.event.trace.ActivityRenderRecord;
import com.huawei.agconnect.apms.model.report.event.trace.CustomRecord;
import com.huawei.agconnect.apms.model.report.event.trace.IncompleteRecord;
import com.huawei.agconnect.apms.util.Session;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventRecordsTest {

    /**
     * Counting slot 0, the header array sits at index 25, the step array at 28 and the trace name
     * at 30, the indexes read directly in a later test; the step's false is a field left unset.
     */
    private static final String HTTP_SLOTS = "[1,\"h\",2,\"c\",\"m\",\"ua\",\"p\",\"ct\",3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,"
            + "[[\"hn\",\"hv\",21,22,true]],19,20,[[\"sn\",23,24,25,26,true,\"k\",\"v\",\"d\",false,\"e\"]],\"nt\",\"tn\",\"x\"]";

    /** Slot 0 must be the current session's array (its events placed by reference); the rest is compared as text. */
    private static void assertSlots(String expected, EventRecord record) throws JSONException {
        JSONArray array = record.toJsonArray();
        // Element 5 of the session array must be the very events array, so events added later also
        // show in records already built.
        assertSame(SessionManager.getSession().events, array.getJSONArray(0).get(5));
        // Removing slot 0 after the identity check leaves only the record's own slots for the text
        // compare.
        array.remove(0);
        assertEquals(expected, array.toString());
    }

    /**
     * Every field gets a distinct value, so a slot out of place shows as a wrong number in
     * HTTP_SLOTS.
     */
    private static HttpTransaction transaction() {
        HttpTransaction t = new HttpTransaction();
        t.sessionExtra = new Session();
        t.sessionExtra.id = "extra";
        t.timestamp = 1; t.host = "h"; t.networkTypeCode = 2; t.carrier = "c"; t.mediaType = "m"; t.userAgent = "ua";
        t.protocol = "p"; t.contentType = "ct"; t.timestamp2 = 3; t.responseCode = 4; t.requestBytes = 5; t.sendCount = 6;
        t.connectTime = 7; t.dnsTime = 8; t.sslTime = 9; t.durationMicros = 10; t.receiveTime = 11; t.sendTime = 12;
        t.waitTime = 13; t.cacheFlag = 14; t.totalBytes = 15; t.status = 16; t.errorCode = 17; t.retryCount = 18;
        t.redirectCount = 19; t.attempts = 20; t.networkType = "nt"; t.traceName = "tn"; t.extraInfo = "x";
        HttpHeader header = new HttpHeader();
        header.name = "hn"; header.value = "hv"; header.code = 21; header.flags = 22; header.persisted = true;
        HttpStep step = new HttpStep();
        step.name = "sn"; step.type = 23; step.size = 24; step.limit = 25; step.count = 26; step.secure = true;
        step.key = "k"; step.value = "v"; step.domain = "d"; step.extra = "e";
        // Mutable lists, so the snapshot test can change and clear them after the record is built.
        t.headers = new ArrayList<>(List.of(header));
        t.traces = new ArrayList<>(List.of(step));
        return t;
    }

    @Test
    public void eventRecordsWriteTheirSlotsInOrder() throws JSONException {
        HttpTransaction t = transaction();
        JSONArray events = SessionManager.getSession().events;
        int before = events.length();
        assertSlots(HTTP_SLOTS, new NativeHttpRecord(t, "default"));
        // Building a NativeHttpRecord appends the transaction's sessionExtra to the session events
        // as ["extra",0], its id and unset timestamp.
        assertEquals(before + 1, events.length());
        assertEquals("[\"extra\",0]", events.get(before).toString());

        NetworkResult result = new NetworkResult();
        result.duration = 1; result.success = true; result.url = "u"; result.message = "m"; result.traceId = "t";
        NetworkStep step = new NetworkStep();
        step.name = "s"; step.duration = 3;
        result.steps = List.of(step);
        result.network = new NetworkInfo();
        result.network.type = 2; result.network.carrier = "c";
        // Network slots: duration, success, url, message, steps as [name, duration] pairs, network
        // as [type, carrier], then the trace id.
        assertSlots("[1,true,\"u\",\"m\",[[\"s\",3]],[2,\"c\"],\"t\"]", new NetworkRecord(result));

        assertSlots("[1,\"c\",2]", new CustomRecord(1, "c", 2));
        assertSlots("[1,\"a\",\"f\",2,3,4]", new ActivityLoadRecord(1, "a", "f", 2, 3, 4));
        assertSlots("[1,\"a\",2,3,4,5]", new ActivityRenderRecord(1, "a", 2, 3, 4, 5));

        IncompleteRecord incomplete = new IncompleteRecord();
        incomplete.session = SessionManager.getSession();
        incomplete.timestamp = 1; incomplete.label = "l"; incomplete.elapsed = 2;
        incomplete.source = new TraceSource();
        incomplete.source.className = "cn"; incomplete.source.methodName = "mn";
        // The fourth slot is the TraceSource array, class name then method name.
        assertSlots("[1,\"l\",2,[\"cn\",\"mn\"]]", incomplete);

        ExceptionRecord exception = new ExceptionRecord();
        exception.session = SessionManager.getSession();
        exception.timestamp = 1; exception.name2 = "e"; exception.duration = 2;
        exception.extras = new JSONArray().put("x"); exception.tags = new JSONArray().put("t");
        // The extras and tags arrays are placed as given, after timestamp, name and duration.
        assertSlots("[1,\"e\",2,[\"x\"],[\"t\"]]", exception);
    }

    /**
     * Plain string fields become the text "null", but a null header or step name is written as
     * JSON null; unset numbers and booleans are written as 0 and false.
     */
    @Test
    public void nullStringsBecomeTheNullLiteralButHeaderAndStepNamesJsonNull() throws JSONException {
        HttpTransaction t = new HttpTransaction();
        t.sessionExtra = new Session();
        t.headers = List.of(new HttpHeader());
        t.traces = List.of(new HttpStep());
        assertSlots("[0,\"null\",0,\"null\",\"null\",\"null\",\"null\",\"null\",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,"
                + "[[null,\"null\",0,0,false]],0,0,[[null,0,0,0,0,false,\"null\",\"null\",\"null\",false,\"null\"]],"
                + "\"null\",\"null\",\"null\"]", new NativeHttpRecord(t));
        assertSlots("[1,\"null\",\"f\",2,3,4]", new ActivityLoadRecord(1, null, "f", 2, 3, 4));
        assertSlots("[1,\"a\",\"null\",2,3,4]", new ActivityLoadRecord(1, "a", null, 2, 3, 4));
    }

    @Test
    public void defaultTraceNameReplacesOnlyAnEmptyOneAndMissingListsGiveEmptyArrays() throws JSONException {
        HttpTransaction t = new HttpTransaction();
        t.sessionExtra = new Session();
        t.traceName = "";
        JSONArray array = new NativeHttpRecord(t, "default").toJsonArray();
        assertEquals("[] [] default", array.get(25) + " " + array.get(28) + " " + array.get(30));
        t.traceName = "own";
        assertEquals("own", new NativeHttpRecord(t, "default").toJsonArray().get(30));
    }

    /**
     * Changes after construction, to a header value, an added header, a step count or the cleared
     * step list, leave the output equal to HTTP_SLOTS.
     */
    @Test
    public void httpHeadersAndStepsAreSnapshotAtConstruction() throws JSONException {
        HttpTransaction t = transaction();
        NativeHttpRecord record = new NativeHttpRecord(t);
        t.headers.get(0).value = "changed";
        t.headers.add(new HttpHeader());
        t.traces.get(0).count = 99;
        t.traces.clear();
        assertSlots(HTTP_SLOTS, record);
    }

    @Test
    public void networkRecordWithoutSessionStartsAtDurationAndReadsStepsLive() throws JSONException {
        NetworkResult result = new NetworkResult();
        result.network = new NetworkInfo();
        result.steps = new ArrayList<>();
        NetworkRecord record = new NetworkRecord(result);
        record.session = null;
        result.steps.add(null);
        result.steps.add(new NetworkStep());
        assertEquals("[0,false,\"null\",\"null\",[[\"null\",0]],[0,\"null\"],null]", record.toJsonArray().toString());
    }

    @Test
    public void recordListWritesNonNullRecordsAndClears() throws JSONException {
        RecordList<EventRecord> list = new RecordList<>();
        CustomRecord first = new CustomRecord(1, "a", 2);
        list.add(first);
        list.add(null);
        list.add(new CustomRecord(3, "b", 4));
        assertEquals(3, list.size());
        JSONArray json = list.toJson();
        assertEquals(2, json.length());
        assertEquals(first.toJsonArray().toString(), json.get(0).toString());
        assertEquals("b", json.getJSONArray(1).getString(2));
        list.clear();
        assertEquals(0, list.size());
        assertEquals("[]", list.toJson().toString());
    }
}
