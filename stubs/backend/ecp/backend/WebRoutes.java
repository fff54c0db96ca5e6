// Part of the backend stand-in (see BackendServer): the web pages' server side. The JS bridge's
// config server: grant(...) tells which bridge calls, infos and events a client id may use on a
// partner domain; GET /bridge/config (partner_domain, client_id: the page's "config" bridge call)
// answers message "success" with those lists, or message "error" for a pair never granted. Its
// host (BridgeConfigFetcher's) resolves to this server. The announcements a web page shows:
// publishAnnouncement(...) puts one up as a publish gives it (its title, the author name written
// on it, the publisher's role and organisation, the time); POST /api/v1/announcement/delete (the
// page's withdraw, AnnouncementDeleteReq) takes it down and answers base_resp status 0, or status
// 404 for an announcement that is not up.
package ecp.backend;

import com.bytedance.ttnet.TTNetInit;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class WebRoutes {
    public static final String BRIDGE_CONFIG = "/bridge/config";
    static final String BRIDGE_CONFIG_HOST = "config.example";

    public static final String ANNOUNCEMENT_DELETE = "/api/v1/announcement/delete";

    private static final Map<String, Map<String, List<String>>> bridgeConfigs = new ConcurrentHashMap<>();
    /** The announcements that are up, as published (Announcement's fields; CreateID 0 for no publisher), by id. */
    private static final Map<Long, JsonObject> announcements = new ConcurrentHashMap<>();

    private WebRoutes() {
    }

    /** The client id may, on pages of the domain, make these bridge calls and receive these events. */
    public static void grant(String clientId, String domain, List<String> calls, List<String> events) {
        Map<String, List<String>> lists = new ConcurrentHashMap<>();
        lists.put("call", calls);
        lists.put("info", Arrays.asList());
        lists.put("event", events);
        bridgeConfigs.put(clientId + " " + domain, lists);
    }

    /** The announcement is up from now on, until a withdraw takes it down; no one is named its publisher. */
    public static void publishAnnouncement(long id) {
        publishAnnouncement(id, "", "", null, null);
    }

    /**
     * As publishAnnouncement(id), titled, with the author name written on it, published now by the
     * user of phone in that user's role in the organisation named orgName (as the page's publish,
     * AnnouncementCreateReq, names them).
     */
    public static void publishAnnouncement(long id, String title, String author, String phone, String orgName) {
        JsonObject announcement = new JsonObject();
        announcement.addProperty("AnnouncementID", id);
        announcement.addProperty("Title", title);
        announcement.addProperty("Author", author);
        JsonObject user = phone == null ? null : LoginRoutes.user(phone);
        announcement.addProperty("CreateID", user == null ? 0L : user.get("user_id").getAsLong());
        for (JsonElement element : user == null ? new JsonArray() : user.getAsJsonArray("member_info_list")) {
            JsonObject member = element.getAsJsonObject();
            if (member.get("org_name").getAsString().equals(orgName)) {
                JsonObject organization = new JsonObject();
                organization.addProperty("id", String.valueOf(member.get("org_id").getAsLong()));
                organization.addProperty("name", orgName);
                JsonObject owner = new JsonObject();
                owner.addProperty("UserID", user.get("user_id").getAsLong());
                owner.addProperty("OrgType", member.get("org_type").getAsInt());
                owner.addProperty("MemberType", member.get("member_type").getAsInt());
                owner.add("Organization", organization);
                announcement.add("Owner", owner);
            }
        }
        long now = System.currentTimeMillis() / 1000;
        announcement.addProperty("CreateAt", now);
        announcement.addProperty("UpdateAt", now);
        announcements.put(id, announcement);
    }

    public static boolean isAnnouncementUp(long id) {
        return announcements.containsKey(id);
    }

    /** The announcements that are up, newest (highest id) first. */
    static List<Long> announcementsUp() {
        List<Long> ids = new ArrayList<>(announcements.keySet());
        ids.sort(Collections.reverseOrder());
        return ids;
    }

    /** An announcement that is up (Announcement's fields), or null. */
    static JsonObject announcement(long id) {
        return announcements.get(id);
    }

    static void install(BackendServer server) {
        server.route("POST", ANNOUNCEMENT_DELETE, request -> {
            JsonObject body = request.json();
            long id = body.has("AnnouncementID") ? body.get("AnnouncementID").getAsLong() : 0L;
            JsonObject response = BackendServer.ok();
            if (announcements.remove(id) == null) {
                response.getAsJsonObject("base_resp").addProperty("status_code", 404);
                response.getAsJsonObject("base_resp").addProperty("status_message", "no announcement " + id);
            }
            return BackendServer.Response.json(response);
        });
        TTNetInit.mapHost(BRIDGE_CONFIG_HOST, server.baseUrl());
        server.route("GET", BRIDGE_CONFIG, request -> {
            Map<String, List<String>> lists = bridgeConfigs.get(
                    request.query.get("client_id") + " " + request.query.get("partner_domain"));
            JsonObject response = new JsonObject();
            if (lists == null) {
                response.addProperty("message", "error");
                return BackendServer.Response.json(response);
            }
            response.addProperty("message", "success");
            response.add("data", new Gson().toJsonTree(lists));
            return BackendServer.Response.json(response);
        });
    }
}
