// Part of the backend stand-in (see BackendServer): the home apps. Each organisation has its app
// cards (putOrgApp) and banners (putBanner), which every member of it sees; the home page info
// holds the banners, the common apps card, then the announcements that are up in the organisation
// (WebRoutes' store, those published in it, newest first, the member's own tagged PostMe). Each
// member role has its own common apps card (card id 1), which the app's updates change: a full
// update replaces its apps by the listed ids, an increment adds (action 1) or removes (action 2)
// one app at a time. An app id names an app of one of the organisation's cards. The apps a member
// may add are those of the organisation's cards, each card a category.
package ecp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class HomeRoutes {
    /** ContentCardType.Banner */
    private static final int BANNER = 1;
    /** ContentCardType.Announcement */
    private static final int ANNOUNCEMENT = 2;
    /** ContentCardType.UserApplicationCardList */
    private static final int USER_APPLICATION_CARD_LIST = 3;
    private static final long COMMON_CARD_ID = 1;

    /** Each organisation's app cards, by org name. */
    private static final Map<String, JsonArray> orgCards = new ConcurrentHashMap<>();
    /** Each member role's common apps card, by user id, org name and member type. */
    private static final Map<String, JsonObject> commonCards = new ConcurrentHashMap<>();
    /** Each organisation's banners (BannerInfo), by org name. */
    private static final Map<String, JsonArray> orgBanners = new ConcurrentHashMap<>();
    private static final AtomicLong nextId = new AtomicLong(1000);

    private HomeRoutes() {
    }

    static void install(final BackendServer server) {
        server.route("GET", "/api/v1/client_platform/homepage/info", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            JsonObject member = user == null ? null : MainRoutes.memberOf(user, request);
            JsonObject response = BackendServer.ok();
            if (member == null) {
                return notSignedIn(response);
            }
            JsonObject content = new JsonObject();
            content.addProperty("type", USER_APPLICATION_CARD_LIST);
            JsonArray commonList = new JsonArray();
            commonList.add(commonCard(user, member));
            content.add("application_card_list", commonList);
            JsonArray contents = new JsonArray();
            JsonArray banners = orgBanners.get(member.get("org_name").getAsString());
            if (banners != null) {
                JsonObject bannerConfig = new JsonObject();
                bannerConfig.add("banner_info_list", banners);
                JsonObject bannerCard = new JsonObject();
                bannerCard.addProperty("type", BANNER);
                bannerCard.add("banner_config", bannerConfig);
                contents.add(bannerCard);
            }
            contents.add(content);
            JsonArray notices = new JsonArray();
            String orgId = String.valueOf(member.get("org_id").getAsLong());
            for (long id : WebRoutes.announcementsUp()) {
                JsonObject notice = WebRoutes.announcement(id);
                if (notice != null && notice.has("Owner") && notice.getAsJsonObject("Owner").getAsJsonObject("Organization").get("id").getAsString().equals(orgId)) {
                    notice = notice.deepCopy();
                    notice.addProperty("AnnouncementTag", notice.get("CreateID").getAsLong() == user.get("user_id").getAsLong() ? 1 : 0);
                    notices.add(notice);
                }
            }
            if (notices.size() > 0) {
                JsonObject noticeCard = new JsonObject();
                noticeCard.addProperty("type", ANNOUNCEMENT);
                noticeCard.add("announcement_list", notices);
                contents.add(noticeCard);
            }
            JsonObject info = new JsonObject();
            info.add("content_card_list", contents);
            info.add("org_application_card_list", orgCards.getOrDefault(member.get("org_name").getAsString(), new JsonArray()));
            response.add("homepage_info", info);
            return BackendServer.Response.json(response);
        });
        // The apps a member may add to the common apps: the organisation's card apps, a card
        // being a category; a page of limit apps from offset, of one category if asked.
        server.route("POST", "/api/v1/client_platform/open_core_application_list/get", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            JsonObject member = user == null ? null : MainRoutes.memberOf(user, request);
            JsonObject response = BackendServer.ok();
            if (member == null) {
                return notSignedIn(response);
            }
            JsonObject body = request.json();
            long categoryId = body.has("category_id") ? body.get("category_id").getAsLong() : 0;
            int offset = body.has("offset") ? body.get("offset").getAsInt() : 0;
            int limit = body.has("limit") && body.get("limit").getAsInt() > 0 ? body.get("limit").getAsInt() : 50;
            JsonArray common = commonCard(user, member).getAsJsonArray("application_list");
            JsonArray categories = new JsonArray();
            JsonArray apps = new JsonArray();
            for (JsonElement element : orgCards.getOrDefault(member.get("org_name").getAsString(), new JsonArray())) {
                JsonObject card = element.getAsJsonObject();
                JsonObject category = new JsonObject();
                category.addProperty("category_id", card.get("card_id").getAsLong());
                category.addProperty("category_name", card.get("name").getAsString());
                categories.add(category);
                if (categoryId != 0 && categoryId != card.get("card_id").getAsLong()) {
                    continue;
                }
                for (JsonElement app : card.getAsJsonArray("application_list")) {
                    JsonObject info = app.getAsJsonObject().deepCopy();
                    info.addProperty("used_status", common.contains(app) ? 1 : 0);
                    apps.add(info);
                }
            }
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(apps.size(), offset + limit); i++) {
                page.add(apps.get(i));
            }
            response.add("app_info_list", page);
            if (body.has("need_category_list") && body.get("need_category_list").getAsBoolean()) {
                response.add("app_category_list", categories);
            }
            response.addProperty("has_more", offset + limit < apps.size());
            return BackendServer.Response.json(response);
        });
        server.route("POST", "/api/v1/client_platform/application_card/update", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            JsonObject member = user == null ? null : MainRoutes.memberOf(user, request);
            JsonObject response = BackendServer.ok();
            if (member == null) {
                return notSignedIn(response);
            }
            JsonObject card = commonCard(user, member);
            JsonObject body = request.json();
            JsonArray updates = body.has("update_application_card_list") ? body.getAsJsonArray("update_application_card_list") : new JsonArray();
            for (JsonElement element : updates) {
                JsonObject update = element.getAsJsonObject();
                JsonArray apps = card.getAsJsonArray("application_list");
                JsonArray listed = update.has("application_list") ? update.getAsJsonArray("application_list") : new JsonArray();
                if (update.get("update_mode").getAsInt() == 1) {
                    apps = new JsonArray();
                }
                for (JsonElement item : listed) {
                    JsonObject entry = item.getAsJsonObject();
                    long appId = entry.get("app_id").getAsLong();
                    JsonObject app = orgApp(member.get("org_name").getAsString(), appId);
                    if (app == null) {
                        response.getAsJsonObject("base_resp").addProperty("status_code", 404);
                        response.getAsJsonObject("base_resp").addProperty("status_message", "no app " + appId);
                        return BackendServer.Response.json(response);
                    }
                    int action = entry.has("action_mode") ? entry.get("action_mode").getAsInt() : 1;
                    remove(apps, appId);
                    if (action != 2) {
                        apps.add(app);
                    }
                }
                card.add("application_list", apps);
            }
            return BackendServer.Response.json(response);
        });
    }

    /**
     * Adds an app (opened at jumpTarget) to the card named cardName of the organisation named
     * orgName, made if the organisation has no such card yet; answers the app's id.
     */
    public static long putOrgApp(String orgName, String cardName, String appName, String jumpTarget) {
        JsonArray cards = orgCards.computeIfAbsent(orgName, name -> new JsonArray());
        JsonObject card = null;
        for (JsonElement element : cards) {
            if (element.getAsJsonObject().get("name").getAsString().equals(cardName)) {
                card = element.getAsJsonObject();
            }
        }
        if (card == null) {
            card = new JsonObject();
            card.addProperty("card_id", nextId.incrementAndGet());
            card.addProperty("name", cardName);
            card.add("application_list", new JsonArray());
            cards.add(card);
        }
        JsonObject app = new JsonObject();
        long appId = nextId.incrementAndGet();
        app.addProperty("app_id", appId);
        app.addProperty("app_name", appName);
        app.addProperty("app_icon_url", "");
        app.addProperty("jump_target", jumpTarget);
        app.addProperty("application_source", 1);
        card.getAsJsonArray("application_list").add(app);
        return appId;
    }

    /** Adds a banner showing the picture at pictureUrl and opening linkUrl to the home of the organisation named orgName. */
    public static void putBanner(String orgName, String pictureUrl, String linkUrl) {
        JsonObject banner = new JsonObject();
        banner.addProperty("sub_banner_id", nextId.incrementAndGet());
        banner.addProperty("picture_url", pictureUrl);
        banner.addProperty("link_url", linkUrl);
        orgBanners.computeIfAbsent(orgName, name -> new JsonArray()).add(banner);
    }

    /** Adds the organisation's app appId to the common apps card of the phone user's role in orgName. */
    public static void putCommonApp(String phone, String orgName, long appId) {
        JsonObject user = LoginRoutes.user(phone);
        JsonObject member = null;
        for (JsonElement element : user.getAsJsonArray("member_info_list")) {
            if (element.getAsJsonObject().get("org_name").getAsString().equals(orgName)) {
                member = element.getAsJsonObject();
            }
        }
        commonCard(user, member).getAsJsonArray("application_list").add(orgApp(orgName, appId));
    }

    /** The names of the apps in the common apps card of the phone user's role in orgName, in order. */
    public static java.util.List<String> commonAppNames(String phone, String orgName) {
        java.util.List<String> names = new java.util.ArrayList<>();
        JsonObject card = commonCards.get(LoginRoutes.user(phone).get("user_id").getAsLong() + "_" + orgName + "_" + MainRoutes.STAFF);
        for (JsonElement app : card == null ? new JsonArray() : card.getAsJsonArray("application_list")) {
            names.add(app.getAsJsonObject().get("app_name").getAsString());
        }
        return names;
    }

    private static BackendServer.Response notSignedIn(JsonObject response) {
        response.getAsJsonObject("base_resp").addProperty("status_code", LoginRoutes.NOT_SIGNED_IN);
        response.getAsJsonObject("base_resp").addProperty("status_message", "not signed in");
        return BackendServer.Response.json(response);
    }

    private static JsonObject commonCard(JsonObject user, JsonObject member) {
        String key = user.get("user_id").getAsLong() + "_" + member.get("org_name").getAsString() + "_" + member.get("member_type").getAsInt();
        return commonCards.computeIfAbsent(key, k -> {
            JsonObject card = new JsonObject();
            card.addProperty("card_id", COMMON_CARD_ID);
            card.addProperty("name", "common");
            card.add("application_list", new JsonArray());
            return card;
        });
    }

    private static JsonObject orgApp(String orgName, long appId) {
        for (JsonElement card : orgCards.getOrDefault(orgName, new JsonArray())) {
            for (JsonElement app : card.getAsJsonObject().getAsJsonArray("application_list")) {
                if (app.getAsJsonObject().get("app_id").getAsLong() == appId) {
                    return app.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static void remove(JsonArray apps, long appId) {
        for (int i = apps.size() - 1; i >= 0; i--) {
            if (apps.get(i).getAsJsonObject().get("app_id").getAsLong() == appId) {
                apps.remove(i);
            }
        }
    }
}
