// Part of the backend stand-in (see BackendServer): the calendar service. Each signed-in user has a
// personal calendar, made on first use, which they subscribe to and show; events are kept by id in
// their calendar. What create stores, list returns (events of the asked calendars that overlap the
// asked time, a page at a time) and delete removes.
package ecp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class CalendarRoutes {
    /** The status code of a call whose event or calendar is not there. */
    static final int NOT_FOUND = 1184001;
    /** Event buttons of an event's creator: edit, share and delete. */
    private static final int[] CREATOR_BUTTONS = {1, 2, 3};
    private static final int CALENDAR_TYPE_CONTACT = 1;
    private static final int ROLE_OWNER = 1;
    private static final int EVENT_ROLE_CREATOR = 1;
    private static final int REPEAT_SIMPLE = 1;
    private static final int REPEAT_ALL_DAY = 2;

    private static final Map<Long, JsonObject> calendars = new ConcurrentHashMap<>();
    private static final Map<Long, Long> personalCalendars = new ConcurrentHashMap<>();
    private static final Map<Long, JsonObject> events = new ConcurrentHashMap<>();
    private static final AtomicLong nextId = new AtomicLong(70000);

    private CalendarRoutes() {
    }

    /** An answer listing the calendars user has: their personal one. */
    private static JsonObject calendarsOf(JsonObject user) {
        JsonObject response = BackendServer.ok();
        JsonArray list = new JsonArray();
        list.add(personalCalendar(user));
        response.add("calendars", list);
        response.addProperty("has_more", false);
        return response;
    }

    static void install(final BackendServer server) {
        server.route("POST", "/api/v1/calendar/calendar/subscribe_list", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) return notSignedIn();
            JsonObject response = calendarsOf(user);
            return BackendServer.Response.json(response);
        });
        server.route("POST", "/api/v1/calendar/calendar/list", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) return notSignedIn();
            JsonObject response = calendarsOf(user);
            response.addProperty("total", 1);
            return BackendServer.Response.json(response);
        });
        server.route("POST", "/api/v1/calendar/event/create", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) return notSignedIn();
            JsonObject req = request.json();
            long calendarId = req.has("calendar_id") ? req.get("calendar_id").getAsLong() : 0;
            if (calendarId == 0) {
                calendarId = personalCalendar(user).get("calendar_id").getAsLong();
            } else if (!calendars.containsKey(calendarId)) {
                return status(NOT_FOUND, "calendar not found");
            }
            JsonObject response = BackendServer.ok();
            response.add("event", storeEvent(user, calendarId, req));
            return BackendServer.Response.json(response);
        });
        server.route("POST", "/api/v1/calendar/event/list", request -> {
            if (LoginRoutes.sessionUser(request) == null) return notSignedIn();
            JsonObject req = request.json();
            long start = req.has("start_time") ? req.get("start_time").getAsLong() : Long.MIN_VALUE;
            long end = req.has("end_time") ? req.get("end_time").getAsLong() : Long.MAX_VALUE;
            long offset = req.has("offset") ? req.get("offset").getAsLong() : 0;
            long limit = req.has("limit") && req.get("limit").getAsLong() > 0 ? req.get("limit").getAsLong() : 100;
            Set<Long> calendarIds = new HashSet<>();
            JsonElement idList = req.get("calendar_id_list");
            if (idList != null && idList.isJsonArray()) {
                for (JsonElement id : idList.getAsJsonArray()) calendarIds.add(id.getAsLong());
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject event : events.values()) {
                long eventStart = event.get("start_time").getAsLong();
                long eventEnd = event.get("end_time").getAsLong();
                boolean inCalendars = calendarIds.isEmpty() || calendarIds.contains(event.get("calendar_id").getAsLong());
                if (inCalendars && eventStart < end && eventEnd > start) found.add(event);
            }
            found.sort((a, b) -> Long.compare(a.get("event_id").getAsLong(), b.get("event_id").getAsLong()));
            // offset counts pages of limit events, as the app asks page after page.
            int from = (int) Math.min(found.size(), offset * limit);
            int to = (int) Math.min(found.size(), from + limit);
            JsonArray list = new JsonArray();
            for (JsonObject event : found.subList(from, to)) list.add(event);
            JsonObject response = BackendServer.ok();
            response.add("event_list", list);
            response.addProperty("has_more", to < found.size());
            return BackendServer.Response.json(response);
        });
        // update: the reminder alone, or every field the request holds (attendees when it has them)
        server.route("POST", "/api/v1/calendar/event/update", request -> {
            if (LoginRoutes.sessionUser(request) == null) return notSignedIn();
            JsonObject req = request.json();
            JsonObject event = eventOf(req);
            if (event == null) return status(NOT_FOUND, "event not found");
            boolean onlyReminder = req.has("only_update_reminder") && req.get("only_update_reminder").getAsBoolean();
            String[] keys = onlyReminder ? new String[]{"reminder"}
                : new String[]{"summary", "location", "reminder", "start_time", "end_time", "ui_pick_all_day", "attendees"};
            for (String key : keys) {
                if (req.has(key) && !req.get(key).isJsonNull()) event.add(key, req.get(key));
            }
            JsonObject response = BackendServer.ok();
            response.add("event", event);
            return BackendServer.Response.json(response);
        });
        // an event's attendees, a page of limit from offset on; add and delete change them
        server.route("POST", "/api/v1/calendar/attendee/list", request -> {
            if (LoginRoutes.sessionUser(request) == null) return notSignedIn();
            JsonObject req = request.json();
            JsonObject event = eventOf(req);
            if (event == null) return status(NOT_FOUND, "event not found");
            JsonArray all = attendeesOf(event);
            int from = (int) Math.min(all.size(), req.has("offset") ? req.get("offset").getAsLong() : 0);
            int to = (int) Math.min(all.size(), from + (req.has("limit") && req.get("limit").getAsLong() > 0 ? req.get("limit").getAsLong() : 20));
            JsonArray page = new JsonArray();
            for (int i = from; i < to; i++) page.add(all.get(i));
            JsonObject response = BackendServer.ok();
            response.add("attendees", page);
            response.addProperty("total", all.size());
            response.addProperty("has_more", to < all.size());
            return BackendServer.Response.json(response);
        });
        server.route("POST", "/api/v1/calendar/attendee/add", request -> {
            if (LoginRoutes.sessionUser(request) == null) return notSignedIn();
            JsonObject req = request.json();
            JsonObject event = eventOf(req);
            if (event == null) return status(NOT_FOUND, "event not found");
            JsonArray all = attendeesOf(event);
            if (req.has("attendees")) {
                for (JsonElement attendee : req.getAsJsonArray("attendees")) {
                    if (indexOf(all, attendeeKey(attendee.getAsJsonObject())) < 0) all.add(attendee);
                }
            }
            return BackendServer.Response.json(BackendServer.ok());
        });
        server.route("POST", "/api/v1/calendar/attendee/delete", request -> {
            if (LoginRoutes.sessionUser(request) == null) return notSignedIn();
            JsonObject req = request.json();
            JsonObject event = eventOf(req);
            if (event == null) return status(NOT_FOUND, "event not found");
            JsonArray all = attendeesOf(event);
            if (req.has("attendees")) {
                for (JsonElement attendee : req.getAsJsonArray("attendees")) {
                    int at = indexOf(all, attendeeKey(attendee.getAsJsonObject()));
                    if (at >= 0) all.remove(at);
                }
            }
            return BackendServer.Response.json(BackendServer.ok());
        });
        server.route("POST", "/api/v1/calendar/event/delete", request -> {
            if (LoginRoutes.sessionUser(request) == null) return notSignedIn();
            JsonObject req = request.json();
            long eventId = req.has("event_id") ? req.get("event_id").getAsLong() : 0;
            if (events.remove(eventId) == null) return status(NOT_FOUND, "event not found");
            return BackendServer.Response.json(BackendServer.ok());
        });
    }

    /**
     * Stores an event from summary to end (in seconds) in the personal calendar of phone's user,
     * as if the user had created it; answers its id.
     */
    public static long putEvent(String phone, String summary, long startTime, long endTime) {
        JsonObject user = LoginRoutes.user(phone);
        JsonObject fields = new JsonObject();
        fields.addProperty("summary", summary);
        fields.addProperty("start_time", startTime);
        fields.addProperty("end_time", endTime);
        return storeEvent(user, personalCalendar(user).get("calendar_id").getAsLong(), fields).get("event_id").getAsLong();
    }

    /** A new event of user in calendarId with the fields of req that an event keeps. */
    private static JsonObject storeEvent(JsonObject user, long calendarId, JsonObject req) {
        JsonObject event = new JsonObject();
        event.addProperty("event_id", nextId.incrementAndGet());
        event.addProperty("calendar_id", calendarId);
        event.addProperty("creator_id", user.get("user_id").getAsLong());
        event.addProperty("creator_name", user.get("username").getAsString());
        // the event belongs to the institution of the creator's latest member role
        JsonObject member = latestMember(user);
        if (member != null) {
            event.add("org_id", member.get("org_id"));
            event.add("org_name", member.get("org_name"));
        }
        for (String key : new String[]{"summary", "location", "reminder", "start_time", "end_time", "ui_pick_all_day", "attendees"}) {
            if (req.has(key)) event.add(key, req.get(key));
        }
        boolean allDay = req.has("ui_pick_all_day") && req.get("ui_pick_all_day").getAsBoolean();
        event.addProperty("event_repeat_type", allDay ? REPEAT_ALL_DAY : REPEAT_SIMPLE);
        event.addProperty("event_role_type", EVENT_ROLE_CREATOR);
        JsonArray buttons = new JsonArray();
        for (int button : CREATOR_BUTTONS) buttons.add(button);
        event.add("event_buttons", buttons);
        events.put(event.get("event_id").getAsLong(), event);
        return event;
    }

    /** The events stored in the personal calendar of phone's user, in the order they were made. */
    public static List<JsonObject> eventsOf(String phone) {
        long calendarId = personalCalendar(LoginRoutes.user(phone)).get("calendar_id").getAsLong();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject event : events.values()) {
            if (event.get("calendar_id").getAsLong() == calendarId) found.add(event);
        }
        found.sort((a, b) -> Long.compare(a.get("event_id").getAsLong(), b.get("event_id").getAsLong()));
        return found;
    }

    /** The event a request names by its event_id, or null. */
    private static JsonObject eventOf(JsonObject req) {
        return req.has("event_id") ? events.get(req.get("event_id").getAsLong()) : null;
    }

    private static JsonArray attendeesOf(JsonObject event) {
        if (!event.has("attendees") || !event.get("attendees").isJsonArray()) event.add("attendees", new JsonArray());
        return event.getAsJsonArray("attendees");
    }

    /** An attendee's kind and id: "u" and the user's id, or "c" and the chat's. */
    private static String attendeeKey(JsonObject attendee) {
        if (attendee.has("chat") && attendee.get("chat").isJsonObject()) {
            return "c" + attendee.getAsJsonObject("chat").get("chat_id").getAsLong();
        }
        JsonObject user = attendee.has("user") && attendee.get("user").isJsonObject() ? attendee.getAsJsonObject("user") : new JsonObject();
        return "u" + (user.has("user_id") ? user.get("user_id").getAsLong() : 0);
    }

    private static int indexOf(JsonArray attendees, String key) {
        for (int i = 0; i < attendees.size(); i++) {
            if (attendeeKey(attendees.get(i).getAsJsonObject()).equals(key)) return i;
        }
        return -1;
    }

    private static JsonObject latestMember(JsonObject user) {
        JsonArray members = user.getAsJsonArray("member_info_list");
        return members == null || members.size() == 0 ? null : members.get(members.size() - 1).getAsJsonObject();
    }

    /** The user's own calendar, subscribed and shown, made on first use. */
    private static JsonObject personalCalendar(JsonObject user) {
        long userId = user.get("user_id").getAsLong();
        long calendarId = personalCalendars.computeIfAbsent(userId, id -> {
            long newId = nextId.incrementAndGet();
            JsonObject calendar = new JsonObject();
            calendar.addProperty("calendar_id", newId);
            calendar.addProperty("summary", "我的日历");
            calendar.addProperty("description", "");
            calendar.addProperty("color", 1);
            calendar.addProperty("calendar_type", CALENDAR_TYPE_CONTACT);
            calendar.addProperty("role_type", ROLE_OWNER);
            calendar.addProperty("subscribed", true);
            JsonObject creator = new JsonObject();
            creator.addProperty("user_id", userId);
            JsonObject member = latestMember(user);
            if (member != null) creator.add("org_id", member.get("org_id"));
            calendar.add("creator", creator);
            JsonObject subscribeInfo = new JsonObject();
            subscribeInfo.addProperty("color", 1);
            subscribeInfo.addProperty("picked", true);
            calendar.add("subscribe_info", subscribeInfo);
            calendars.put(newId, calendar);
            return newId;
        });
        return calendars.get(calendarId);
    }

    private static BackendServer.Response notSignedIn() {
        return status(LoginRoutes.NOT_SIGNED_IN, "not signed in");
    }

    private static BackendServer.Response status(int code, String message) {
        JsonObject baseResp = new JsonObject();
        baseResp.addProperty("status_code", code);
        baseResp.addProperty("status_message", message);
        JsonObject response = new JsonObject();
        response.add("base_resp", baseResp);
        return BackendServer.Response.json(response);
    }
}
