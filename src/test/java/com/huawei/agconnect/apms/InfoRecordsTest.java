/*
 * Checks the positional JSON arrays that the info model classes produce. Each record serializes to
 * an array with a fixed slot order, so a reader identifies a field by its index rather than by a
 * name. The first test gives every field a distinct value and checks which slot it lands in. The
 * second checks how unset and non-finite values come out. The third checks that a SessionRecord's
 * array picks up events added after the array was built.
 */
package com.huawei.agconnect.apms;

import static org.junit.Assert.assertEquals;


import com.huawei.agconnect.apms.model.data.info.AppInfo;
import com.huawei.agconnect.apms.model.data.info.PerfMetric;
import com.huawei.agconnect.apms.model.data.info.SessionRecord;
import com.huawei.agconnect.apms.model.data.info.SpanInfo;
import com.huawei.agconnect.apms.model.data.info.TypedEntry;
import com.huawei.agconnect.apms.util.Session;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoRecordsTest {

    @Test
    public void infoRecordsWriteTheirSlotsInOrder() {
        AppInfo app = new AppInfo("pkg", "app", "1.0");
        app.setAppId("id"); app.setBrand("b"); app.setOsVersion("os"); app.setDeviceModel("dm");
        app.setRegion("r"); app.setCountryCode("cc"); app.setLanguage("l");
        // Counting slots from 1: platform defaults to "Android" in slot 5, slots 9 and 10 hold a
        // fixed agent name and version, and the constructor's three arguments come last.
        assertEquals("[\"id\",\"b\",\"os\",\"dm\",\"Android\",\"r\",\"cc\",\"l\",\"AndroidAgent\",\"1.6.2.300\","
                + "\"pkg\",\"app\",\"1.0\"]", app.toJsonArray().toString());

        PerfMetric metric = new PerfMetric("m", "d", "p");
        metric.setMinValue(1.5); metric.setUnit("u"); metric.setLabel("l"); metric.setMaxValue(2.5);
        metric.setCategory("c"); metric.setCount(3); metric.setStartTime(4); metric.setEndTime(5);
        assertEquals("[\"m\",\"d\",\"p\",1.5,\"u\",\"l\",2.5,\"c\",3,4,5]", metric.toJsonArray().toString());

        SessionRecord session = new SessionRecord(1, 2, "proc", 3);
        session.setFromBackground(true); session.setNetworkType(4);
        Session entry = new Session();
        entry.id = "e"; entry.timestamp = 5;
        session.addSession(entry);
        // Constructor arguments are not placed in argument order. 1 ends up last (slot 8), 2 in
        // slot 4, 3 in slot 7, and the events list in slot 6; slot 5 is never set here and stays
        // false.
        assertEquals("[true,4,\"proc\",2,false,[[\"e\",5]],3,1]", session.toJson().toString());

        SpanInfo span = new SpanInfo("t", "s", "g");
        span.setLevel(2);
        // The level goes in slot 3, between the second and third constructor arguments.
        assertEquals("[\"t\",\"s\",2,\"g\"]", span.toJsonArray().toString());

        TypedEntry typed = new TypedEntry();
        typed.setName("n"); typed.setType("t"); typed.setDetail("d");
        assertEquals("[\"n\",\"t\",\"d\"]", typed.toJsonArray().toString());
    }

    @Test
    public void missingValuesAreJsonNullThroughJsonValuesAndTheNullLiteralOtherwise() {
        // In every record below, a missing first slot becomes JSON null, while other missing
        // strings, including an explicitly null platform, become the text "null".
        AppInfo app = new AppInfo(null, null, null);
        app.setPlatform(null);
        assertEquals("[null,\"null\",\"null\",\"null\",\"null\",\"null\",\"null\",\"null\",\"AndroidAgent\","
                + "\"1.6.2.300\",\"null\",\"null\",\"null\"]", app.toJsonArray().toString());
        PerfMetric metric = new PerfMetric(null, null, null);
        // NaN and negative infinity both come out as JSON null, since JSON has no number for them;
        // the unset count and times stay 0.
        metric.setMinValue(Double.NaN);
        metric.setMaxValue(Double.NEGATIVE_INFINITY);
        assertEquals("[null,\"null\",\"null\",null,\"null\",\"null\",null,\"null\",0,0,0]", metric.toJsonArray().toString());
        // A default SpanInfo has level -1.
        assertEquals("[null,\"null\",-1,\"null\"]", new SpanInfo().toJsonArray().toString());
        assertEquals("[null,\"null\",\"null\"]", new TypedEntry().toJsonArray().toString());
    }

    @Test
    public void sessionRecordPlacesItsEventsByReference() {
        SessionRecord session = new SessionRecord();
        JSONArray json = session.toJson();
        session.addSession(new Session());
        // The array is taken before the event is added, yet the expected output contains that
        // event, so slot 6 must hold the live event list rather than a copy; a default Session
        // serializes as ["null",0].
        assertEquals("[false,0,\"null\",0,false,[[\"null\",0]],0,0]", json.toString());
    }
}
