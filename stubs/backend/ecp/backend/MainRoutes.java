// Part of the backend stand-in (see BackendServer): a user's member roles and the main frame. Each
// member role belongs to an organisation; the user's current role is kept per user, and each role
// has its own user config, whose sidebar lists the main screen's tabs. Creating a personal role
// adds a role of a new personal organisation and makes it current; asking for a role's config
// (as switching to it does) makes that role current. A new role's config holds the calendar
// settings' choices. It also answers the announcement config and
// the list of the announcements that are up in WebRoutes' store (those whose title holds the
// search word, if any; the user's own tagged PostMe), and the update SDK's version check with the
// app version published last.
package ecp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class MainRoutes {
    /** MemberType.Staff */
    public static final int STAFF = 1;
    /** MemberRole.Teacher */
    public static final int TEACHER = 2;

    /** The index of each user's current member role, by user id. */
    private static final Map<Long, Integer> currentMember = new ConcurrentHashMap<>();
    /** Each member role's user config, by member key (org id, member type, student id). */
    private static final Map<String, JsonObject> userConfigs = new ConcurrentHashMap<>();
    private static final AtomicLong nextOrgId = new AtomicLong(500);
    private static final AtomicLong nextStudentId = new AtomicLong(800);
    /** The app version published last (update version code, title, notes), or none. */
    private static volatile JsonObject publishedVersion;

    private MainRoutes() {
    }

    static void install(final BackendServer server) {
        // The update SDK's version check: the version published last, if newer than the asking
        // app's update_version_code; else no data.
        server.route("GET", "/check_version/v6/", request -> {
            JsonObject version = publishedVersion;
            String asked = request.query.get("update_version_code");
            JsonObject response = new JsonObject();
            response.addProperty("message", "success");
            if (version != null && asked != null && version.get("update_version_code").getAsInt() > Integer.parseInt(asked)) {
                response.add("data", version);
            }
            return BackendServer.Response.json(response);
        });
        // One tab of the announcements visible to the user, of all organisation types.
        server.route("GET", "/api/v1/announcement/get_config", request -> {
            JsonObject tab = new JsonObject();
            tab.addProperty("QueryType", 1);
            JsonArray orgTypes = new JsonArray();
            orgTypes.add(100);
            tab.add("OrgTypeList", orgTypes);
            JsonArray tabs = new JsonArray();
            tabs.add(tab);
            JsonObject response = BackendServer.ok();
            response.add("Tabs", tabs);
            return BackendServer.Response.json(response);
        });
        // A page (from 1) of the announcements that are up (WebRoutes' store), newest first; with a
        // Word, only those whose title holds it.
        server.route("POST", "/api/v1/announcement/list", request -> {
            JsonObject body = request.json();
            int page = body.has("Page") ? Math.max(1, body.get("Page").getAsInt()) : 1;
            int pageSize = body.has("PageSize") && body.get("PageSize").getAsInt() > 0 ? body.get("PageSize").getAsInt() : 20;
            String word = body.has("Word") ? body.get("Word").getAsString() : "";
            JsonObject user = LoginRoutes.sessionUser(request);
            long userId = user == null ? -1L : user.get("user_id").getAsLong();
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (long id : WebRoutes.announcementsUp()) {
                JsonObject announcement = WebRoutes.announcement(id);
                if (announcement != null && announcement.get("Title").getAsString().contains(word)) {
                    announcement = announcement.deepCopy();
                    announcement.addProperty("AnnouncementID", id);
                    announcement.addProperty("AnnouncementTag", announcement.get("CreateID").getAsLong() == userId ? 1 : 0);
                    found.add(announcement);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
                list.add(found.get(i));
            }
            JsonObject response = BackendServer.ok();
            response.add("AnnouncementList", list);
            response.addProperty("Total", found.size());
            response.addProperty("Page", page);
            response.addProperty("PageSize", pageSize);
            return BackendServer.Response.json(response);
        });
        server.route("POST", "/api/v1/client_platform/person_role/create", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            JsonObject response = BackendServer.ok();
            String name = request.json().has("name") ? request.json().get("name").getAsString().trim() : "";
            if (user == null || name.isEmpty()) {
                response.getAsJsonObject("base_resp").addProperty("status_code", user == null ? LoginRoutes.NOT_SIGNED_IN : 400);
                response.getAsJsonObject("base_resp").addProperty("status_message", user == null ? "not signed in" : "no name");
                return BackendServer.Response.json(response);
            }
            JsonObject member = addMember(user, name, STAFF, TEACHER);
            member.addProperty("cloud_individual_version", true);
            return BackendServer.Response.json(response);
        });
    }

    /** Publishes the app version: the update check offers it to an app of a lower version. */
    public static void publishVersion(int updateVersionCode, String title, String whatsNew) {
        JsonObject version = new JsonObject();
        version.addProperty("update_version_code", updateVersionCode);
        version.addProperty("title", title);
        version.addProperty("whats_new", whatsNew);
        publishedVersion = version;
    }

    /**
     * Gives the phone's user (made if the phone has none yet) a member role of memberType
     * (MemberType) and memberRole (MemberRole) in a new organisation named orgName, which becomes
     * the user's current role.
     */
    public static void putMemberRole(String phone, String orgName, int memberType, int memberRole) {
        addMember(LoginRoutes.user(phone), orgName, memberType, memberRole);
    }

    /**
     * Gives the phone's user a parent's member role in a new organisation named orgName, for the
     * student named studentName (a new student of it); it becomes the user's current role.
     */
    public static void putParentRole(String phone, String orgName, String studentName) {
        JsonObject member = addMember(LoginRoutes.user(phone), orgName, ClassTaskRoutes.PARENT_TYPE, ClassTaskRoutes.PARENT_ROLE);
        member.addProperty("student_id", nextStudentId.incrementAndGet());
        member.addProperty("student_name", studentName);
    }

    /** The user config of the current role of the phone's user, as the backend keeps it. */
    public static JsonObject currentUserConfig(String phone) {
        JsonObject user = LoginRoutes.user(phone);
        return userConfig(user.getAsJsonArray("member_info_list").get(currentMember.getOrDefault(user.get("user_id").getAsLong(), 0)).getAsJsonObject());
    }

    /** Gives user a member role in a new organisation named orgName and makes it current. */
    static synchronized JsonObject addMember(JsonObject user, String orgName, int memberType, int memberRole) {
        long orgId = nextOrgId.incrementAndGet();
        JsonObject org = new JsonObject();
        org.addProperty("org_id", orgId);
        org.addProperty("org_name", orgName);
        org.addProperty("member_name", user.get("username").getAsString());
        org.addProperty("org_type", 1);
        org.addProperty("org_icon_url", "");
        JsonObject member = new JsonObject();
        member.addProperty("member_type", memberType);
        member.addProperty("member_role", memberRole);
        member.addProperty("org_id", orgId);
        member.addProperty("org_name", orgName);
        member.addProperty("org_type", 1);
        member.addProperty("student_id", 0);
        member.addProperty("redefined_name", "");
        member.addProperty("client_role_icon_url", "");
        member.add("tenant", org);
        member.add("job_list", new JsonArray());
        JsonArray members = user.getAsJsonArray("member_info_list");
        members.add(member);
        if (!user.has("org_map")) {
            user.add("org_map", new JsonObject());
            user.add("sorted_org_list", new JsonArray());
        }
        user.getAsJsonObject("org_map").add(String.valueOf(orgId), org);
        user.getAsJsonArray("sorted_org_list").add(org);
        currentMember.put(user.get("user_id").getAsLong(), members.size() - 1);
        return member;
    }

    /** Fills the frame info of a user with roles: the current role's index and its user config. */
    static void fillFrame(JsonObject user, JsonObject frame) {
        JsonArray members = user.getAsJsonArray("member_info_list");
        int index = currentMember.getOrDefault(user.get("user_id").getAsLong(), 0);
        frame.addProperty("current_member_index", index);
        frame.add("user_config", userConfig(members.get(index).getAsJsonObject()));
        JsonArray startPages = new JsonArray();
        for (JsonElement element : members) {
            JsonObject page = new JsonObject();
            page.addProperty("org_id", element.getAsJsonObject().get("org_id").getAsLong());
            page.addProperty("org_name", element.getAsJsonObject().get("org_name").getAsString());
            page.add("start_page_list", new JsonArray());
            startPages.add(page);
        }
        frame.add("org_start_page_list", startPages);
    }

    /**
     * The user's member role named by the request's member headers (org, member type), or null; a
     * request without them (or with org 0) speaks for the user's current role, if any.
     */
    static JsonObject memberOf(JsonObject user, BackendServer.Request request) {
        String orgId = request.header("X-EK-Org-ID");
        JsonArray members = user.getAsJsonArray("member_info_list");
        if ((orgId.isEmpty() || "0".equals(orgId)) && members.size() > 0) {
            return members.get(currentMember.getOrDefault(user.get("user_id").getAsLong(), 0)).getAsJsonObject();
        }
        for (JsonElement element : user.getAsJsonArray("member_info_list")) {
            JsonObject member = element.getAsJsonObject();
            if (String.valueOf(member.get("org_id").getAsLong()).equals(request.header("X-EK-Org-ID"))
                    && String.valueOf(member.get("member_type").getAsInt()).equals(request.header("X-EK-Member-Type"))) {
                return member;
            }
        }
        return null;
    }

    /** Makes member the user's current role, as switching to it does. */
    static void makeCurrent(JsonObject user, JsonObject member) {
        JsonArray members = user.getAsJsonArray("member_info_list");
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i) == member) {
                currentMember.put(user.get("user_id").getAsLong(), i);
            }
        }
    }

    /** Sets the fields that config holds in the role's user config; the others stay. */
    static void setUserConfig(JsonObject member, JsonObject config) {
        JsonObject stored = userConfig(member);
        for (Map.Entry<String, JsonElement> field : config.entrySet()) {
            stored.add(field.getKey(), field.getValue());
        }
    }

    private static String key(JsonObject member) {
        return member.get("org_id").getAsLong() + "_" + member.get("member_type").getAsInt() + "_" + member.get("student_id").getAsLong();
    }

    /** The role's user config: made on first use with the tabs of its role. */
    static JsonObject userConfig(JsonObject member) {
        return userConfigs.computeIfAbsent(key(member), k -> {
            JsonArray tabs = new JsonArray();
            tabs.add(tab(1, "homepage", "Home"));
            tabs.add(tab(2, "message", "Messages"));
            tabs.add(tab(3, "contact", "Contacts"));
            tabs.add(tab(4, "schoolCalendar", "Calendar"));
            if (member.get("member_role").getAsInt() == TEACHER) {
                tabs.add(tab(5, "classManagement", "Classes"));
            }
            JsonObject sidebar = new JsonObject();
            sidebar.add("sidebar_list", tabs);
            sidebar.add("additional_sidebar_list", new JsonArray());
            // new messages are notified, with their details
            JsonObject notice = new JsonObject();
            notice.addProperty("message_notification", 1);
            notice.addProperty("message_notification_content", 1);
            notice.addProperty("message_sound_notification_switch", true);
            // the calendar settings' choices (none chosen until the member sets one), valued as the
            // app names its defaults ("EventStart", "8_Clock", "60_Minute")
            JsonObject calendarOptions = new JsonObject();
            calendarOptions.add("non_all_day_event_notice_time_option_list",
                    options("EventStart", "日程开始时", "5_Minute", "5分钟前", "15_Minute", "15分钟前", "60_Minute", "1小时前"));
            calendarOptions.add("all_day_event_notice_time_option_list",
                    options("8_Clock", "当天 8:00", "-900", "前一天 9:00"));
            calendarOptions.add("default_create_event_duration_option_list",
                    options("30_Minute", "30分钟", "60_Minute", "1小时", "120_Minute", "2小时"));
            JsonArray days = new JsonArray();
            for (int day : new int[]{1, 7}) {
                JsonObject option = new JsonObject();
                option.addProperty("value", day);
                option.addProperty("name", day == 1 ? "周一" : "周日");
                days.add(option);
            }
            calendarOptions.add("begin_day_of_week_option_list", days);
            JsonObject config = new JsonObject();
            config.add("sidebar_config", sidebar);
            config.add("notice_config", notice);
            config.add("global_calendar_config", calendarOptions);
            return config;
        });
    }

    /** Options of value and name, from pairs. */
    private static JsonArray options(String... valuesAndNames) {
        JsonArray options = new JsonArray();
        for (int i = 0; i + 1 < valuesAndNames.length; i += 2) {
            JsonObject option = new JsonObject();
            option.addProperty("value", valuesAndNames[i]);
            option.addProperty("name", valuesAndNames[i + 1]);
            options.add(option);
        }
        return options;
    }

    private static JsonObject tab(long id, String type, String name) {
        JsonObject tab = new JsonObject();
        tab.addProperty("id", id);
        tab.addProperty("type", type);
        tab.addProperty("name", name);
        tab.addProperty("icon_url", "");
        tab.addProperty("located_icon_url", "");
        tab.addProperty("additional_icon_url", "");
        tab.addProperty("link_url", "");
        return tab;
    }
}
