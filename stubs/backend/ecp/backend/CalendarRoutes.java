// Part of the backend stand-in (see BackendServer): the calendar service. Each signed-in user has a
// personal calendar, made on first use, which they subscribe to and show; events are kept by id in
// their calendar. What create stores, list returns (events of the asked calendars that overlap the
// asked time, a page at a time) and delete removes. A user sees the events they are invited to in
// their own calendar; school calendars are found by search and subscribed to, each subscription
// with its colour and whether it shows. An attendee's name is their user's, or a chat's its group
// conversation's (ImRoutes, by short id), whatever name the request sent.
package ecp.backend;

import com.bytedance.im.core.proto.ConversationInfoV2;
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
    /** The status code of a change that only the calendar's owner may make. */
    static final int NOT_OWNER = 1184002;
    /** Event buttons of an event's creator: edit, share and delete. */
    private static final int[] CREATOR_BUTTONS = {1, 2, 3};
    /** Event buttons of an invited participant: share and leave. */
    private static final int[] PARTICIPANT_BUTTONS = {2, 4};
    private static final int CALENDAR_TYPE_CONTACT = 1;
    private static final int CALENDAR_TYPE_SCHOOL = 2;
    private static final int ROLE_OWNER = 1;
    private static final int ROLE_SUBSCRIBER = 3;
    private static final int EVENT_ROLE_CREATOR = 1;
    private static final int EVENT_ROLE_PARTICIPANT = 4;
    private static final int REPEAT_SIMPLE = 1;
    private static final int REPEAT_ALL_DAY = 2;

    private static final Map<Long, JsonObject> calendars = new ConcurrentHashMap<>();
    private static final Map<Long, Long> personalCalendars = new ConcurrentHashMap<>();
    private static final Map<Long, JsonObject> events = new ConcurrentHashMap<>();
    /** Per user id, their subscriptions by calendar id (subscriber, color, picked), in the order made. */
    private static final Map<Long, Map<Long, JsonObject>> subscriptions = new ConcurrentHashMap<>();
    /** Per event id, the ids of the users and chats it was shared with. */
    private static final Map<Long, JsonObject> shares = new ConcurrentHashMap<>();
    private static final AtomicLong nextId = new AtomicLong(70000);

    private CalendarRoutes() {
    }

    /** An answer listing the calendars user subscribes to: their personal one first. */
    private static JsonObject calendarsOf(JsonObject user) {
        personalCalendar(user);
        JsonObject response = BackendServer.ok();
        JsonArray list = new JsonArray();
        for (long calendarId : subscriptionsOf(user).keySet()) list.add(calendarView(user, calendars.get(calendarId)));
        response.add("calendars", list);
        response.addProperty("has_more", false);
        return response;
    }

    private static Map<Long, JsonObject> subscriptionsOf(JsonObject user) {
        return subscriptions.computeIfAbsent(user.get("user_id").getAsLong(), id -> java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>()));
    }

    /** A copy of calendar as user sees it: subscribed or not, with their subscription. */
    private static JsonObject calendarView(JsonObject user, JsonObject calendar) {
        JsonObject view = calendar.deepCopy();
        JsonObject subscription = subscriptionsOf(user).get(calendar.get("calendar_id").getAsLong());
        view.addProperty("subscribed", subscription != null);
        if (subscription != null) view.add("subscribe_info", subscription);
        long creatorId = calendar.getAsJsonObject("creator").get("user_id").getAsLong();
        view.addProperty("role_type", creatorId == user.get("user_id").getAsLong() ? ROLE_OWNER : ROLE_SUBSCRIBER);
        return view;
    }

    /** user's subscription to calendar, shown, in color; the subscriber is user in their latest institution. */
    private static void subscribe(JsonObject user, JsonObject calendar, int color) {
        JsonObject subscriber = new JsonObject();
        subscriber.add("user_id", user.get("user_id"));
        JsonObject member = latestMember(user);
        if (member != null) subscriber.add("org_id", member.get("org_id"));
        JsonObject subscription = new JsonObject();
        subscription.add("subscriber", subscriber);
        subscription.addProperty("color", color);
        subscription.addProperty("picked", true);
        subscriptionsOf(user).put(calendar.get("calendar_id").getAsLong(), subscription);
    }

    /** The calendar a request names by its calendar_id, or null. */
    private static JsonObject calendarOf(JsonObject req) {
        return req.has("calendar_id") ? calendars.get(req.get("calendar_id").getAsLong()) : null;
    }

    static void install(final BackendServer server) {
        server.route("POST", "/api/v1/calendar/calendar/subscribe_list", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) return notSignedIn();
            JsonObject response = calendarsOf(user);
            return BackendServer.Response.json(response);
        });
        // the search: calendars of the asked type whose name (or, for a contact calendar, its
        // owner's name) holds the keyword; school calendars of the user's institution only
        server.route("POST", "/api/v1/calendar/calendar/list", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) return notSignedIn();
            JsonObject req = request.json();
            int type = req.has("calendar_type") ? req.get("calendar_type").getAsInt() : 0;
            String keyword = req.has("keyword") && !req.get("keyword").isJsonNull() ? req.get("keyword").getAsString() : "";
            JsonObject member = latestMember(user);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject calendar : calendars.values()) {
                if (calendar.get("calendar_type").getAsInt() != type) continue;
                JsonObject creator = calendar.getAsJsonObject("creator");
                String name = calendar.get("summary").getAsString();
                if (type == CALENDAR_TYPE_SCHOOL) {
                    if (member == null || !member.get("org_id").equals(creator.get("org_id"))) continue;
                } else {
                    JsonObject owner = LoginRoutes.userById(creator.get("user_id").getAsLong());
                    if (owner == null || owner == user || keyword.isEmpty()) continue;
                    name = owner.get("username").getAsString();
                }
                if (name.contains(keyword)) found.add(calendarView(user, calendar));
            }
            found.sort((a, b) -> Long.compare(a.get("calendar_id").getAsLong(), b.get("calendar_id").getAsLong()));
            long size = req.has("size") && req.get("size").getAsLong() > 0 ? req.get("size").getAsLong() : 20;
            long page = req.has("page") && req.get("page").getAsLong() > 0 ? req.get("page").getAsLong() : 1;
            int from = (int) Math.min(found.size(), (page - 1) * size);
            int to = (int) Math.min(found.size(), from + size);
            JsonArray list = new JsonArray();
            for (JsonObject calendar : found.subList(from, to)) list.add(calendar);
            JsonObject response = BackendServer.ok();
            response.add("calendars", list);
            response.addProperty("total", found.size());
            response.addProperty("CalendarType", type);
            response.addProperty("has_more", to < found.size());
            return BackendServer.Response.json(response);
        });
        server.route("POST", "/api/v1/calendar/calendar/subscribe", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) return notSignedIn();
            JsonObject calendar = calendarOf(request.json());
            if (calendar == null) return status(NOT_FOUND, "calendar not found");
            subscribe(user, calendar, calendar.get("color").getAsInt());
            return BackendServer.Response.json(BackendServer.ok());
        });
        server.route("POST", "/api/v1/calendar/calendar/unsubscribe", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) return notSignedIn();
            JsonObject calendar = calendarOf(request.json());
            if (calendar == null || subscriptionsOf(user).remove(calendar.get("calendar_id").getAsLong()) == null) {
                return status(NOT_FOUND, "calendar not found");
            }
            return BackendServer.Response.json(BackendServer.ok());
        });
        // shows or hides the asked calendars of the user's subscriptions
        server.route("POST", "/api/v1/calendar/config/picked/update", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) return notSignedIn();
            JsonObject req = request.json();
            boolean picked = req.has("picked") && req.get("picked").getAsBoolean();
            JsonElement ids = req.get("calendar_ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject subscription = subscriptionsOf(user).get(id.getAsLong());
                    if (subscription == null) return status(NOT_FOUND, "calendar not found");
                    subscription.addProperty("picked", picked);
                }
            }
            return BackendServer.Response.json(BackendServer.ok());
        });
        // the owner changes the calendar's description and colour (their own subscription's too)
        server.route("POST", "/api/v1/calendar/calendar/update", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) return notSignedIn();
            JsonObject req = request.json();
            JsonObject calendar = calendarOf(req);
            if (calendar == null) return status(NOT_FOUND, "calendar not found");
            if (calendar.getAsJsonObject("creator").get("user_id").getAsLong() != user.get("user_id").getAsLong()) {
                return status(NOT_OWNER, "not the calendar's owner");
            }
            if (req.has("description")) calendar.add("description", req.get("description"));
            if (req.has("color") && req.get("color").getAsInt() > 0) {
                calendar.add("color", req.get("color"));
                JsonObject subscription = subscriptionsOf(user).get(calendar.get("calendar_id").getAsLong());
                if (subscription != null) subscription.add("color", req.get("color"));
            }
            return BackendServer.Response.json(BackendServer.ok());
        });
        server.route("POST", "/api/v1/calendar/calendar/update_subscribe", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) return notSignedIn();
            JsonObject req = request.json();
            JsonObject calendar = calendarOf(req);
            JsonObject subscription = calendar == null ? null : subscriptionsOf(user).get(calendar.get("calendar_id").getAsLong());
            if (subscription == null) return status(NOT_FOUND, "calendar not found");
            if (req.has("color") && req.get("color").getAsInt() > 0) subscription.add("color", req.get("color"));
            return BackendServer.Response.json(BackendServer.ok());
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
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) return notSignedIn();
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
                // an event the user is invited to shows in their own calendar
                boolean inCalendars = calendarIds.isEmpty() || calendarIds.contains(event.get("calendar_id").getAsLong())
                    || isAttendee(event, user) && calendarIds.contains(personalCalendar(user).get("calendar_id").getAsLong());
                if (inCalendars && eventStart < end && eventEnd > start) found.add(eventView(user, event));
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
            for (int i = from; i < to; i++) page.add(named(all.get(i).getAsJsonObject()));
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
        // the session user leaves an event they are invited to
        server.route("POST", "/api/v1/calendar/event/exit", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) return notSignedIn();
            JsonObject event = eventOf(request.json());
            int at = event == null ? -1 : indexOf(attendeesOf(event), "u" + user.get("user_id").getAsLong());
            if (at < 0) return status(NOT_FOUND, "event not found");
            attendeesOf(event).remove(at);
            return BackendServer.Response.json(BackendServer.ok());
        });
        // the users and chats an event is shared with are kept with the event
        server.route("POST", "/api/v1/calendar/event/share", request -> {
            if (LoginRoutes.sessionUser(request) == null) return notSignedIn();
            JsonObject req = request.json();
            JsonObject event = eventOf(req);
            if (event == null) return status(NOT_FOUND, "event not found");
            JsonObject shared = shares.computeIfAbsent(event.get("event_id").getAsLong(), id -> {
                JsonObject made = new JsonObject();
                made.add("users", new JsonArray());
                made.add("chat_ids", new JsonArray());
                return made;
            });
            for (String key : new String[]{"users", "chat_ids"}) {
                if (!req.has(key) || !req.get(key).isJsonArray()) continue;
                for (JsonElement id : req.getAsJsonArray(key)) {
                    if (!shared.getAsJsonArray(key).contains(id)) shared.getAsJsonArray(key).add(id);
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
    public static long putEvent(String phone, String summary, long startTime, long endTime, String... attendeePhones) {
        JsonObject user = LoginRoutes.user(phone);
        JsonObject fields = new JsonObject();
        fields.addProperty("summary", summary);
        fields.addProperty("start_time", startTime);
        fields.addProperty("end_time", endTime);
        JsonArray attendees = new JsonArray();
        for (String attendeePhone : attendeePhones) {
            JsonObject attendeeUser = LoginRoutes.user(attendeePhone);
            JsonObject info = new JsonObject();
            info.add("user_id", attendeeUser.get("user_id"));
            info.add("username", attendeeUser.get("username"));
            info.addProperty("avatar", attendeeUser.has("avatar") ? attendeeUser.get("avatar").getAsString() : "");
            JsonObject calendarUser = new JsonObject();
            calendarUser.add("user_id", attendeeUser.get("user_id"));
            calendarUser.add("user_info", info);
            JsonObject attendee = new JsonObject();
            attendee.addProperty("type", 1);
            attendee.add("user", calendarUser);
            attendees.add(attendee);
        }
        fields.add("attendees", attendees);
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

    /** The user ids of the event's attendees. */
    public static List<Long> attendeeIds(long eventId) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement attendee : attendeesOf(events.get(eventId))) {
            JsonObject user = attendee.getAsJsonObject().getAsJsonObject("user");
            if (user != null) ids.add(user.get("user_id").getAsLong());
        }
        return ids;
    }

    /** The ids of the users (key "users") and chats ("chat_ids") that the event was shared with, or null. */
    public static JsonObject sharesOf(long eventId) {
        return shares.get(eventId);
    }

    /** Gives colleaguePhone's user a member role in the latest institution of phone's user: they work at one school. */
    public static void putColleague(String phone, String colleaguePhone) {
        JsonObject colleague = LoginRoutes.user(colleaguePhone);
        JsonObject member = latestMember(LoginRoutes.user(phone)).deepCopy();
        colleague.getAsJsonArray("member_info_list").add(member);
        if (!colleague.has("org_map")) {
            colleague.add("org_map", new JsonObject());
            colleague.add("sorted_org_list", new JsonArray());
        }
        colleague.getAsJsonObject("org_map").add(member.get("org_id").getAsString(), member.get("tenant"));
        colleague.getAsJsonArray("sorted_org_list").add(member.get("tenant"));
    }

    /** A school calendar named summary of the latest institution of phone's user, subscribed by the subscribers' users; answers its id. */
    public static long putSchoolCalendar(String phone, String summary, String... subscriberPhones) {
        JsonObject calendar = newCalendar(LoginRoutes.user(phone), summary, CALENDAR_TYPE_SCHOOL, 3);
        for (String subscriber : subscriberPhones) subscribe(LoginRoutes.user(subscriber), calendar, 3);
        return calendar.get("calendar_id").getAsLong();
    }

    /** The subscriptions of phone's user (subscriber, color, picked) by calendar id. */
    public static Map<Long, JsonObject> subscriptionsOf(String phone) {
        return subscriptionsOf(LoginRoutes.user(phone));
    }

    /** The calendar of that id, or null. */
    public static JsonObject calendar(long calendarId) {
        return calendars.get(calendarId);
    }

    /** The events stored in the personal calendar of phone's user, in the order they were made. */
    public static List<JsonObject> eventsOf(String phone) {
        return eventsIn(personalCalendar(LoginRoutes.user(phone)).get("calendar_id").getAsLong());
    }

    /** The events stored in the calendar, in the order they were made. */
    public static List<JsonObject> eventsIn(long calendarId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject event : events.values()) {
            if (event.get("calendar_id").getAsLong() == calendarId) found.add(event);
        }
        found.sort((a, b) -> Long.compare(a.get("event_id").getAsLong(), b.get("event_id").getAsLong()));
        return found;
    }

    private static boolean isAttendee(JsonObject event, JsonObject user) {
        return indexOf(attendeesOf(event), "u" + user.get("user_id").getAsLong()) >= 0;
    }

    /** A copy of event as user sees it: their role in it and its buttons. */
    private static JsonObject eventView(JsonObject user, JsonObject event) {
        if (event.get("creator_id").getAsLong() == user.get("user_id").getAsLong()) return event;
        JsonObject view = event.deepCopy();
        view.addProperty("event_role_type", EVENT_ROLE_PARTICIPANT);
        JsonArray buttons = new JsonArray();
        for (int button : PARTICIPANT_BUTTONS) buttons.add(button);
        view.add("event_buttons", buttons);
        return view;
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

    /** A copy of attendee whose user or chat, if the backend has it, carries its own name. */
    private static JsonObject named(JsonObject attendee) {
        JsonObject copy = attendee.deepCopy();
        JsonObject chat = copy.has("chat") && copy.get("chat").isJsonObject() ? copy.getAsJsonObject("chat") : null;
        ConversationInfoV2 group = chat != null && chat.has("chat_id") ? ImRoutes.byShortId(chat.get("chat_id").getAsLong()) : null;
        if (group != null) {
            if (!chat.has("conversation_core_info") || !chat.get("conversation_core_info").isJsonObject()) chat.add("conversation_core_info", new JsonObject());
            chat.getAsJsonObject("conversation_core_info").addProperty("name", group.conversation_core_info.name);
            return copy;
        }
        JsonObject user = copy.has("user") && copy.get("user").isJsonObject() ? copy.getAsJsonObject("user") : null;
        JsonObject known = user != null && user.has("user_id") ? LoginRoutes.userById(user.get("user_id").getAsLong()) : null;
        if (known == null) return copy;
        if (!user.has("user_info") || !user.get("user_info").isJsonObject()) user.add("user_info", new JsonObject());
        user.getAsJsonObject("user_info").add("username", known.get("username"));
        return copy;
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
            JsonObject calendar = newCalendar(user, "我的日历", CALENDAR_TYPE_CONTACT, 1);
            subscribe(user, calendar, 1);
            return calendar.get("calendar_id").getAsLong();
        });
        return calendars.get(calendarId);
    }

    /** A new calendar of creator's, in creator's latest institution. */
    private static JsonObject newCalendar(JsonObject creatorUser, String summary, int type, int color) {
        long newId = nextId.incrementAndGet();
        JsonObject calendar = new JsonObject();
        calendar.addProperty("calendar_id", newId);
        calendar.addProperty("summary", summary);
        calendar.addProperty("description", "");
        calendar.addProperty("color", color);
        calendar.addProperty("calendar_type", type);
        JsonObject creator = new JsonObject();
        creator.add("user_id", creatorUser.get("user_id"));
        JsonObject member = latestMember(creatorUser);
        if (member != null) creator.add("org_id", member.get("org_id"));
        calendar.add("creator", creator);
        calendars.put(newId, calendar);
        return calendar;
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
