/*
 * Builds an HttpTransaction with a session, one header and one timing step. It puts the
 * transaction in a NativeHttpRecord, next to a CustomRecord and a null entry, in one RecordList,
 * then prints the list and the current session. Nothing is asserted, so the test passes unless
 * something throws, and reading the output is the check.
 */
package com.huawei.agconnect.apms;

import com.huawei.agconnect.apms.model.report.event.EventRecord;
import com.huawei.agconnect.apms.model.report.event.RecordList;
import com.huawei.agconnect.apms.model.report.event.http.NativeHttpRecord;
import com.huawei.agconnect.apms.model.report.event.trace.CustomRecord;
import com.huawei.agconnect.apms.util.Session;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Builds a few report records the way a caller of the record model does and prints their JSON.
 * Run: mvn -q test -Dtest=RecordsExample
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsExample {
    @Test
    public void run() {
        HttpTransaction t = new HttpTransaction();
        t.sessionExtra = new Session();
        t.sessionExtra.id = "request-1";
        t.sessionExtra.timestamp = 1700000000000L;
        // 100 ms after the session's timestamp; the custom record below is 200 ms after it, and
        // durationMicros 250000 is 250 ms.
        t.timestamp = 1700000000100L;
        t.host = "example.org";
        t.protocol = "https";
        t.responseCode = 200;
        t.durationMicros = 250000;
        t.traceName = "";
        HttpHeader header = new HttpHeader();
        header.name = "Content-Type";
        header.value = "application/json";
        HttpStep step = new HttpStep();
        step.name = "dns";
        step.count = 1;
        // List.of gives immutable lists that reject null elements.
        t.headers = List.of(header);
        t.traces = List.of(step);

        RecordList<EventRecord> list = new RecordList<>();
        list.add(new NativeHttpRecord(t, "default-trace"));
        list.add(new CustomRecord(1700000000200L, "level_load", 1200));
        // The null entry lets the printed size and JSON show how RecordList handles it.
        list.add(null);
        System.out.println("records (" + list.size() + " entries): " + list.toJson());
        System.out.println("session: " + SessionManager.getSession().toJson());
    }
}
