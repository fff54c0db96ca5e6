/*
 * Serialises a filled event list request with the RPC stack's Gson and compares it with an exact
 * JSON string, then reads the same string back. A full response string is read, its fields are
 * checked, and writing it again must reproduce the string exactly. Because these comparisons are
 * whole-string, a key that is added, missing or reordered fails as surely as a renamed one. A
 * separate test reads a search item point from two keys.
 */
package com.zalvolia.android.ecp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bytedance.rpc.serialize.JsonSerializeFactory;
import com.google.gson.Gson;
import com.zalvolia.android.ek_doc.cloudplat.search.model.ItemPoint;

import java.util.Arrays;

import org.junit.Test;

/**
 * The calendar's event list call (POST /api/v1/calendar/event/list) in the JSON form the RPC
 * stack writes and reads: the keys are the ones @SerializedName gives, so a renamed wire key fails
 * here, and fields marked ExcludedField (the X-EK- headers) stay out of the body; a search item
 * point read the same way keeps its point range flag.
 */
public class ModelWireFormTest {
    /**
     * Taken from the RPC serialise factory, so naming and exclusion rules match what requests use
     * at run time.
     */
    private final Gson gson = new JsonSerializeFactory().getGson();

    @Test
    public void eventListRequestAndResponseRoundTripThroughTheirWireKeys() {
        EventListReq req = new EventListReq();
        req.calendarIDList = Arrays.asList(7L, 9L);
        req.startTime = 1700000000L;
        req.endTime = 1700086400L;
        req.limit = 20;
        req.offset = 40;
        req.requestUserInfo = new CurUserInfo();
        // userID is set, yet the expected body shows request_user_info as an empty object, so that
        // field must stay out of the JSON.
        req.requestUserInfo.userID = 3;
        String reqJson = "{\"calendar_id_list\":[7,9],\"end_time\":1700086400,\"limit\":20,"
                + "\"offset\":40,\"request_user_info\":{},\"start_time\":1700000000}";
        // Exact equality also pins the key order and rules out any key beyond these six.
        assertEquals(reqJson, gson.toJson(req));
        EventListReq reqBack = gson.fromJson(reqJson, EventListReq.class);
        assertEquals(Arrays.asList(7L, 9L), reqBack.calendarIDList);
        assertEquals(1700086400L, reqBack.endTime);

        String respJson = "{\"base_resp\":{\"status_code\":0,\"status_message\":\"ok\"},"
                + "\"event_list\":[{\"app_id\":0,\"calendar_id\":7,\"creator_id\":3,"
                + "\"creator_name\":\"Lin\",\"deleted\":false,\"end_time\":1700003600,"
                + "\"event_id\":11,\"event_repeat_type\":0,\"event_role_type\":1,"
                + "\"event_show_type\":0,\"location\":\"Room 2\",\"org_id\":5,"
                + "\"start_time\":1700000000,\"summary\":\"Maths\",\"ui_pick_all_day\":true}],"
                + "\"has_more\":true}";
        // The response string carries the base status, one event and the has_more flag; each is
        // checked below by its Java field.
        EventListResp resp = gson.fromJson(respJson, EventListResp.class);
        assertEquals("ok", resp.baseResp.statusMessage);
        assertEquals(1, resp.eventList.size());
        Event event = resp.eventList.get(0);
        assertEquals(11L, event.eventID);
        assertEquals(7L, event.calendarID);
        assertEquals("Lin", event.creatorName);
        assertEquals(1, event.eventRoleType);
        assertEquals(1700003600L, event.endTime);
        assertEquals(true, event.uiPickAllDay);
        assertFalse(resp.eventList.get(0).deleted);
        assertEquals(true, resp.hasMore);
        // Writing the response back must give the same string. So every field read above is
        // written under the same key, in the same order, and none is added.
        assertEquals(respJson, gson.toJson(resp));
    }

    @Test
    public void searchItemPointReadsItsPointRangeFlag() {
        // The range flag arrives as the number 1 and is read as an Integer, not a boolean.
        ItemPoint point = gson.fromJson("{\"point_id\":4,\"is_in_point_range\":1}", ItemPoint.class);
        assertEquals(Long.valueOf(4), point.pointId);
        assertEquals(Integer.valueOf(1), point.isInPointRange);
    }
}
