// Part of the backend stand-in (see BackendServer): the address book. Each organisation has a tree
// of departments (its root first) whose members are users; a user sees the departments of the
// organisations it belongs to, each department's members, the members that are in no department
// and the user cards of the people it shares an organisation with. Friends: a user applies to
// another, the other accepts (the two become friends), and either may delete the other. Groups are
// the IM gateway's group conversations (ImRoutes); a user's groups are those it is a member of.
// Any user the sign-in made is answered by id (m_get_user_info), and picked people, departments
// and groups are resolved to their users (check_user_multi_role).
package ecp.backend;

import com.bytedance.im.core.proto.ConversationCoreInfo;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.CreateConversationV2RequestBody;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class ContactsRoutes {
    /** FriendApplyStatus.Applying and .Agree */
    static final int APPLYING = 1;
    static final int AGREE = 2;
    /** The error answered for an organisation the user is not in, or an unknown person. */
    static final int NOT_VISIBLE = 403;

    /** Departments by id: the CustomGroup fields. */
    private static final Map<Long, JsonObject> departments = new ConcurrentHashMap<>();
    /** The root department of each organisation. */
    private static final Map<Long, Long> roots = new ConcurrentHashMap<>();
    /** Members (user ids) of each department, in the order they joined. */
    private static final Map<Long, Set<Long>> departmentUsers = new ConcurrentHashMap<>();
    /** Members of each organisation; names of the organisations. */
    private static final Map<Long, Set<Long>> orgUsers = new ConcurrentHashMap<>();
    private static final Map<Long, String> orgNames = new ConcurrentHashMap<>();
    /** Users by id, as the sign-in keeps them. */
    private static final Map<Long, JsonObject> users = new ConcurrentHashMap<>();
    private static final Map<Long, Set<Long>> friends = new ConcurrentHashMap<>();
    private static final Map<Long, JsonObject> applies = new ConcurrentHashMap<>();
    private static final AtomicLong nextId = new AtomicLong(9000);

    private ContactsRoutes() {
    }

    /**
     * Makes the department name in the organisation of orgName that the phone's user belongs to
     * (the organisation's root department when parentId is null), with the users of the given
     * phones as members, and answers its id.
     */
    public static synchronized long putDepartment(String ownerPhone, Long parentId, String name, String... memberPhones) {
        JsonObject owner = LoginRoutes.user(ownerPhone);
        JsonArray orgs = owner.has("sorted_org_list") ? owner.getAsJsonArray("sorted_org_list") : new JsonArray();
        JsonObject org = orgs.size() == 0 ? null : orgs.get(orgs.size() - 1).getAsJsonObject();
        if (org == null) {
            throw new IllegalStateException(ownerPhone + " has no organisation");
        }
        long orgId = org.get("org_id").getAsLong();
        orgNames.put(orgId, org.get("org_name").getAsString());
        join(orgId, owner);
        long id = nextId.incrementAndGet();
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.addProperty("org_id", orgId);
        group.addProperty("type", 1);
        group.addProperty("name", name);
        group.addProperty("parent_id", parentId == null ? id : parentId);
        group.addProperty("parent_type", parentId == null ? 0 : 1);
        group.add("child_list", new JsonArray());
        group.addProperty("is_subject", false);
        group.addProperty("is_visible", true);
        departments.put(id, group);
        if (parentId == null) {
            roots.put(orgId, id);
        } else {
            departments.get(parentId).getAsJsonArray("child_list").add(id);
        }
        Set<Long> members = departmentUsers.computeIfAbsent(id, k -> new LinkedHashSet<>());
        for (String phone : memberPhones) {
            JsonObject user = LoginRoutes.user(phone);
            join(orgId, user);
            members.add(user.get("user_id").getAsLong());
        }
        return id;
    }

    /** Makes the phone's user a member of the owner's organisation without a department. */
    public static synchronized void putOrgMember(String ownerPhone, String phone) {
        JsonArray orgs = LoginRoutes.user(ownerPhone).getAsJsonArray("sorted_org_list");
        JsonObject org = orgs.get(orgs.size() - 1).getAsJsonObject();
        orgNames.put(org.get("org_id").getAsLong(), org.get("org_name").getAsString());
        join(org.get("org_id").getAsLong(), LoginRoutes.user(ownerPhone));
        join(org.get("org_id").getAsLong(), LoginRoutes.user(phone));
    }

    /** Gives the phone's user a name, as the personal setting would. */
    public static void putName(String phone, String name) {
        LoginRoutes.user(phone).addProperty("username", name);
    }

    /** The user id of the phone's user. */
    public static long userId(String phone) {
        return LoginRoutes.user(phone).get("user_id").getAsLong();
    }

    /** Makes the users of the two phones friends, as an accepted request would. */
    public static void putFriends(String phone, String otherPhone) {
        long one = userId(phone);
        long other = userId(otherPhone);
        users.put(one, LoginRoutes.user(phone));
        users.put(other, LoginRoutes.user(otherPhone));
        friendsOf(one).add(other);
        friendsOf(other).add(one);
    }

    /** Sends a friend request from the first phone's user to the other's, as applying would. */
    public static void putApply(String fromPhone, String toPhone, String reason) {
        long now = System.currentTimeMillis() / 1000;
        users.put(userId(fromPhone), LoginRoutes.user(fromPhone));
        users.put(userId(toPhone), LoginRoutes.user(toPhone));
        JsonObject apply = new JsonObject();
        apply.addProperty("id", nextId.incrementAndGet());
        apply.addProperty("app_id", 0);
        apply.addProperty("from_user_id", userId(fromPhone));
        apply.addProperty("to_user_id", userId(toPhone));
        apply.addProperty("apply_status", APPLYING);
        apply.addProperty("apply_reason", reason);
        apply.addProperty("create_time", now);
        apply.addProperty("update_time", now);
        applies.put(apply.get("id").getAsLong(), apply);
    }

    /**
     * Makes a group named name owned by the owner's user, with the users of the phones as members,
     * as the IM gateway creates one (ImRoutes); answers its short id.
     */
    public static long putGroup(String ownerPhone, String name, String... memberPhones) {
        CreateConversationV2RequestBody.Builder group = new CreateConversationV2RequestBody.Builder();
        group.conversation_type = 2;
        group.name = name;
        for (String phone : memberPhones) {
            group.participants.add(userId(phone));
        }
        return ImRoutes.create(LoginRoutes.user(ownerPhone), group.build()).conversation_short_id;
    }

    /**
     * The group conversations user is a member of (only those it owns when ownedOnly), oldest
     * first, in the ConversationCoreInfo fields.
     */
    private static List<JsonObject> groupsOf(JsonObject user, boolean ownedOnly) {
        long userId = user.get("user_id").getAsLong();
        List<JsonObject> list = new ArrayList<>();
        for (ConversationInfoV2 conversation : ImRoutes.groupsOf(userId)) {
            ConversationCoreInfo core = conversation.conversation_core_info;
            if (ownedOnly && !Long.valueOf(userId).equals(core.owner)) {
                continue;
            }
            JsonObject group = new JsonObject();
            group.addProperty("conversation_id", conversation.conversation_id);
            group.addProperty("name", core.name);
            group.addProperty("conversation_type", conversation.conversation_type);
            group.addProperty("con_short_id", conversation.conversation_short_id);
            group.addProperty("owner_uid", core.owner);
            group.addProperty("creator_uid", core.owner);
            group.addProperty("member_count", conversation.participants.size());
            group.addProperty("avatar_url", core.icon == null ? "" : core.icon);
            list.add(group);
        }
        return list;
    }

    /** user's groups whose names hold the keyword, as search results by short id (the match marked with <em>). */
    private static List<JsonObject> foundGroups(JsonObject user, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject group : user == null ? new ArrayList<JsonObject>() : groupsOf(user, false)) {
            String name = group.get("name").getAsString();
            int at = keyword.isEmpty() ? -1 : name.indexOf(keyword);
            if (at < 0) {
                continue;
            }
            JsonObject ext = new JsonObject();
            ext.addProperty("conversation_id", group.get("conversation_id").getAsString());
            ext.addProperty("conversation_short_id", group.get("con_short_id").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("id", group.get("con_short_id").getAsString());
            item.addProperty("search_type", 2);
            item.addProperty("title", name.substring(0, at) + "<em>" + keyword + "</em>" + name.substring(at + keyword.length()));
            item.addProperty("content", "");
            item.addProperty("icon_url", "");
            item.addProperty("ext", ext.toString());
            item.addProperty("update_time", ImRoutes.byShortId(group.get("con_short_id").getAsLong()).conversation_core_info.create_time / 1000);
            found.add(item);
        }
        return found;
    }

    /** Whether the users of the two phones are friends. */
    public static boolean areFriends(String phone, String otherPhone) {
        long other = LoginRoutes.user(otherPhone).get("user_id").getAsLong();
        return friendsOf(LoginRoutes.user(phone).get("user_id").getAsLong()).contains(other);
    }

    /** The reason of the latest friend request from the first phone's user to the other's, or null. */
    public static String applyReason(String fromPhone, String toPhone) {
        long from = LoginRoutes.user(fromPhone).get("user_id").getAsLong();
        long to = LoginRoutes.user(toPhone).get("user_id").getAsLong();
        String reason = null;
        for (JsonObject apply : applies.values()) {
            if (apply.get("from_user_id").getAsLong() == from && apply.get("to_user_id").getAsLong() == to) {
                reason = apply.get("apply_reason").getAsString();
            }
        }
        return reason;
    }

    private static void join(long orgId, JsonObject user) {
        long userId = user.get("user_id").getAsLong();
        users.put(userId, user);
        orgUsers.computeIfAbsent(orgId, k -> new LinkedHashSet<>()).add(userId);
    }

    private static Set<Long> friendsOf(long userId) {
        return friends.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
    }

    /** The people of the organisation whose names hold the keyword, the match marked with <em>. */
    private static void addPeople(List<JsonObject> people, long orgId, String keyword) {
        for (long id : orgUsers.getOrDefault(orgId, new LinkedHashSet<>())) {
            String name = users.get(id).get("username").getAsString();
            int at = keyword.isEmpty() ? -1 : name.indexOf(keyword);
            if (at < 0) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(id));
            item.addProperty("search_type", 1);
            item.addProperty("title", name.substring(0, at) + "<em>" + keyword + "</em>" + name.substring(at + keyword.length()));
            item.addProperty("content", orgNames.getOrDefault(orgId, ""));
            item.addProperty("icon_url", "");
            people.add(item);
        }
    }

    static void install(final BackendServer server) {
        // The address book search (the pickers'): the people whose names hold the keyword in the
        // organisation, or with org_id 0 in every organisation of the user, when the searched kinds
        // (search_type_list) hold people or are not given; the user's groups whose names hold it
        // when they hold groups.
        server.route("POST", "/api/v1/address_book/search", request -> {
            JsonObject body = request.json();
            JsonObject user = LoginRoutes.sessionUser(request);
            long orgId = longOf(body, "org_id");
            if (user == null || (orgId != 0 && !visible(user, orgId))) {
                return denied();
            }
            String keyword = body.has("keyword") ? body.get("keyword").getAsString() : "";
            JsonObject param = body.has("param") ? body.getAsJsonObject("param") : new JsonObject();
            JsonArray kinds = param.has("search_type_list") ? param.getAsJsonArray("search_type_list") : new JsonArray();
            List<JsonObject> people = new ArrayList<>();
            if (kinds.size() == 0 || kinds.contains(new com.google.gson.JsonPrimitive(1))) {
                if (orgId != 0) {
                    addPeople(people, orgId, keyword);
                } else if (user.has("sorted_org_list")) {
                    for (com.google.gson.JsonElement org : user.getAsJsonArray("sorted_org_list")) {
                        long id = org.getAsJsonObject().get("org_id").getAsLong();
                        if (visible(user, id)) {
                            addPeople(people, id, keyword);
                        }
                    }
                }
            }
            if (kinds.contains(new com.google.gson.JsonPrimitive(2))) {
                people.addAll(foundGroups(user, keyword));
            }
            JsonArray items = new JsonArray();
            people.forEach(items::add);
            JsonObject response = BackendServer.ok();
            response.add("match_item_list", items);
            return BackendServer.Response.json(response);
        });
        // Global search: the people of the organisation and the user's groups whose names hold
        // the keyword, the match marked with <em>, and the messages of the user's conversations
        // whose texts hold it (ImRoutes). All kinds at once give each kind's first ones (type_limit_map);
        // one kind gives a page of size from scroll_id on.
        server.route("POST", "/api/v1/client_platform/search", request -> {
            JsonObject body = request.json();
            JsonObject params = body.has("params") ? body.getAsJsonObject("params") : new JsonObject();
            long orgId = longOf(params, "org_id");
            if (!visible(LoginRoutes.sessionUser(request), orgId)) {
                return denied();
            }
            String keyword = params.has("keyword") ? params.get("keyword").getAsString() : "";
            List<JsonObject> people = new ArrayList<>();
            addPeople(people, orgId, keyword);
            List<JsonObject> foundGroups = foundGroups(LoginRoutes.sessionUser(request), keyword);
            List<JsonObject> foundMessages = ImRoutes.searchMessages(LoginRoutes.sessionUser(request), keyword);
            JsonObject response = BackendServer.ok();
            int type = body.has("search_type") ? body.get("search_type").getAsInt() : 0;
            if (type == 0) {
                JsonObject limits = body.has("type_limit_map") ? body.getAsJsonObject("type_limit_map") : new JsonObject();
                JsonObject map = new JsonObject();
                for (String kind : new String[]{"1", "2", "3"}) {
                    JsonArray list = new JsonArray();
                    int limit = limits.has(kind) ? limits.get(kind).getAsInt() : Integer.MAX_VALUE;
                    List<JsonObject> found = kind.equals("1") ? people : kind.equals("2") ? foundGroups : foundMessages;
                    for (int i = 0; i < Math.min(limit, found.size()); i++) {
                        list.add(found.get(i));
                    }
                    map.add(kind, list);
                }
                response.add("item_map", map);
                response.addProperty("has_more", false);
                return BackendServer.Response.json(response);
            }
            List<JsonObject> found = type == 1 ? people : type == 2 ? foundGroups : type == 3 ? foundMessages : new ArrayList<>();
            int from = body.has("scroll_id") ? Integer.parseInt(body.get("scroll_id").getAsString()) : 0;
            int size = body.has("size") && body.get("size").getAsInt() > 0 ? body.get("size").getAsInt() : 20;
            int to = Math.min(found.size(), from + size);
            JsonArray items = new JsonArray();
            for (int i = from; i < to; i++) {
                items.add(found.get(i));
            }
            response.add("items", items);
            response.addProperty("scroll_id", String.valueOf(to));
            response.addProperty("has_more", to < found.size());
            return BackendServer.Response.json(response);
        });
        // The user's groups (role_option 1: only those it owns), a page of limit from cursor on.
        server.route("GET", "/api/v1/im/get_user_groups", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) {
                return denied();
            }
            JsonObject body = request.json();
            List<JsonObject> mine = groupsOf(user, longOf(body, "role_option") == 1);
            int from = (int) longOf(body, "cursor");
            int to = (int) Math.min(mine.size(), from + (longOf(body, "limit") > 0 ? longOf(body, "limit") : 20));
            JsonArray list = new JsonArray();
            for (int i = from; i < to; i++) {
                list.add(mine.get(i));
            }
            JsonObject response = BackendServer.ok();
            response.add("core_info_list", list);
            response.addProperty("next_cursor", to);
            response.addProperty("has_more", to < mine.size());
            return BackendServer.Response.json(response);
        });
        server.route("GET", "/api/v1/address_book/get_user_visible_departments", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            long orgId = longOf(request.json(), "org_id");
            if (!visible(user, orgId)) {
                return denied();
            }
            long userId = user.get("user_id").getAsLong();
            JsonObject tree = new JsonObject();
            Long root = roots.get(orgId);
            tree.addProperty("root_id", root == null ? 0 : root);
            JsonObject nodes = new JsonObject();
            JsonObject counts = new JsonObject();
            JsonArray joined = new JsonArray();
            for (JsonObject group : departments.values()) {
                if (group.get("org_id").getAsLong() != orgId) {
                    continue;
                }
                long id = group.get("id").getAsLong();
                Set<Long> members = departmentUsers.get(id);
                nodes.add(String.valueOf(id), group);
                counts.addProperty(String.valueOf(id), members.size());
                if (members.contains(userId)) {
                    joined.add(id);
                }
            }
            tree.add("custom_group_node_map", nodes);
            tree.add("dept_id_dept_user_cnt_map", counts);
            tree.add("subject_dept_id_list", joined);
            JsonObject response = BackendServer.ok();
            response.add("visible_tree", tree);
            return BackendServer.Response.json(response);
        });
        server.route("GET", "/api/v1/address_book/get_department_visible_users", request -> {
            JsonObject body = request.json();
            if (!visible(LoginRoutes.sessionUser(request), longOf(body, "org_id"))) {
                return denied();
            }
            JsonArray list = new JsonArray();
            for (long id : departmentUsers.getOrDefault(longOf(body, "dept_id"), new LinkedHashSet<>())) {
                list.add(userInfo(users.get(id)));
            }
            JsonObject response = BackendServer.ok();
            response.add("dep_user_list", list);
            return BackendServer.Response.json(response);
        });
        server.route("GET", "/api/v1/address_book/get_user_not_in_departments", request -> {
            long orgId = longOf(request.json(), "org_id");
            if (!visible(LoginRoutes.sessionUser(request), orgId)) {
                return denied();
            }
            Set<Long> inDepartments = new LinkedHashSet<>();
            for (JsonObject group : departments.values()) {
                if (group.get("org_id").getAsLong() == orgId) {
                    inDepartments.addAll(departmentUsers.get(group.get("id").getAsLong()));
                }
            }
            JsonArray list = new JsonArray();
            for (long id : orgUsers.getOrDefault(orgId, new LinkedHashSet<>())) {
                if (!inDepartments.contains(id)) {
                    list.add(userInfo(users.get(id)));
                }
            }
            JsonObject response = BackendServer.ok();
            response.add("user_list", list);
            return BackendServer.Response.json(response);
        });
        // This address book keeps no school, so a visible organisation has no classes to show.
        server.route("GET", "/api/v1/address_book/get_user_visible_class", request ->
                visible(LoginRoutes.sessionUser(request), longOf(request.json(), "org_id"))
                        ? BackendServer.Response.json(BackendServer.ok()) : denied());
        server.route("GET", "/api/v1/address_book/get_user_card", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            JsonObject target = users.get(longOf(request.json(), "to_user_id"));
            if (user == null || target == null) {
                return denied();
            }
            long userId = user.get("user_id").getAsLong();
            long targetId = target.get("user_id").getAsLong();
            JsonObject inOrgs = new JsonObject();
            for (Map.Entry<Long, Set<Long>> org : orgUsers.entrySet()) {
                if (org.getValue().contains(userId) && org.getValue().contains(targetId)) {
                    inOrgs.add(String.valueOf(org.getKey()), userInOrg(org.getKey(), targetId));
                }
            }
            JsonObject response = BackendServer.ok();
            response.addProperty("user_id", targetId);
            response.addProperty("user_name", target.get("username").getAsString());
            response.addProperty("avatar_url", target.get("avatar").getAsString());
            response.addProperty("is_friend", friendsOf(userId).contains(targetId));
            response.addProperty("exist_org_relation", inOrgs.size() > 0);
            response.add("org_id_user_info_in_org_map", inOrgs);
            return BackendServer.Response.json(response);
        });
        server.route("GET", "/api/v1/address_book/search_user_by_phone", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            String phone = request.json().has("phone") ? request.json().get("phone").getAsString() : "";
            JsonObject found = null;
            for (JsonObject known : users.values()) {
                if (known.get("phone").getAsString().equals(phone)) {
                    found = known;
                }
            }
            if (user == null || found == null) {
                // no user has that phone: the answer carries no user
                return BackendServer.Response.json(BackendServer.ok());
            }
            long userId = user.get("user_id").getAsLong();
            long foundId = found.get("user_id").getAsLong();
            JsonObject info = new JsonObject();
            info.addProperty("to_user_id", foundId);
            info.addProperty("name", found.get("username").getAsString());
            info.addProperty("avatar_url", found.get("avatar").getAsString());
            info.addProperty("is_friend", friendsOf(userId).contains(foundId));
            info.addProperty("is_self", userId == foundId);
            JsonObject response = BackendServer.ok();
            response.add("phone_to_user_info", info);
            return BackendServer.Response.json(response);
        });
        server.route("POST", "/api/v1/address_book/start_friend_apply", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            JsonObject body = request.json();
            long to = longOf(body, "to_user_id");
            if (user == null || !users.containsKey(to)) {
                return denied();
            }
            users.put(user.get("user_id").getAsLong(), user);
            long now = System.currentTimeMillis() / 1000;
            JsonObject apply = new JsonObject();
            apply.addProperty("id", nextId.incrementAndGet());
            apply.addProperty("app_id", 0);
            apply.addProperty("from_user_id", user.get("user_id").getAsLong());
            apply.addProperty("to_user_id", to);
            apply.addProperty("apply_status", APPLYING);
            apply.addProperty("apply_reason", body.has("apply_reason") ? body.get("apply_reason").getAsString() : "");
            apply.addProperty("create_time", now);
            apply.addProperty("update_time", now);
            applies.put(apply.get("id").getAsLong(), apply);
            return BackendServer.Response.json(BackendServer.ok());
        });
        server.route("GET", "/api/v1/address_book/get_user_new_friends", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) {
                return denied();
            }
            JsonArray list = new JsonArray();
            for (JsonObject apply : applies.values()) {
                if (apply.get("to_user_id").getAsLong() == user.get("user_id").getAsLong()) {
                    list.add(apply);
                }
            }
            JsonObject response = BackendServer.ok();
            response.add("apply_record_list", list);
            return BackendServer.Response.json(response);
        });
        server.route("POST", "/api/v1/address_book/update_friend_apply", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            JsonObject apply = applies.get(longOf(request.json(), "apply_id"));
            if (user == null || apply == null || apply.get("to_user_id").getAsLong() != user.get("user_id").getAsLong()) {
                return denied();
            }
            int status = (int) longOf(request.json(), "status");
            apply.addProperty("apply_status", status);
            apply.addProperty("update_time", System.currentTimeMillis() / 1000);
            if (status == AGREE) {
                long from = apply.get("from_user_id").getAsLong();
                long to = apply.get("to_user_id").getAsLong();
                friendsOf(from).add(to);
                friendsOf(to).add(from);
            }
            return BackendServer.Response.json(BackendServer.ok());
        });
        server.route("GET", "/api/v1/address_book/get_user_friends", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) {
                return denied();
            }
            JsonArray list = new JsonArray();
            for (long id : friendsOf(user.get("user_id").getAsLong())) {
                JsonObject friend = users.get(id);
                String name = friend.get("username").getAsString();
                JsonObject info = new JsonObject();
                info.addProperty("user_id", id);
                info.addProperty("name", name);
                info.addProperty("avatar_url", friend.get("avatar").getAsString());
                info.addProperty("name_first_pinyin", name.isEmpty() ? "" : name.substring(0, 1));
                list.add(info);
            }
            JsonObject response = BackendServer.ok();
            response.add("friend_info_list", list);
            return BackendServer.Response.json(response);
        });
        server.route("POST", "/api/v1/address_book/delete_user_friend", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) {
                return denied();
            }
            long userId = user.get("user_id").getAsLong();
            long other = longOf(request.json(), "to_user_id");
            friendsOf(userId).remove(other);
            friendsOf(other).remove(userId);
            return BackendServer.Response.json(BackendServer.ok());
        });
        server.route("POST", "/api/v1/im/m_get_user_info", request -> {
            JsonObject map = new JsonObject();
            JsonArray missing = new JsonArray();
            JsonObject body = request.json();
            if (body.has("user_id_list")) {
                body.getAsJsonArray("user_id_list").forEach(id -> {
                    JsonObject user = LoginRoutes.userById(id.getAsLong());
                    if (user == null) {
                        missing.add(id.getAsLong());
                    } else {
                        map.add(String.valueOf(id.getAsLong()), userInfo(user));
                    }
                });
            }
            JsonObject response = BackendServer.ok();
            response.add("user_info_map", map);
            response.add("not_exist_id_list", missing);
            return BackendServer.Response.json(response);
        });
        // The users that the picked people, departments (with the departments under them) and
        // groups of the user come to, each once, with their user infos; those of them who are
        // members of more than one organisation, with those organisations.
        server.route("POST", "/api/v1/address_book/check_user_multi_role", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            JsonObject body = request.json();
            if (user == null) {
                return denied();
            }
            Set<Long> all = new LinkedHashSet<>();
            for (long id : ClassesRoutes.ids(body, "user_id_list")) {
                if (LoginRoutes.userById(id) != null) {
                    all.add(id);
                }
            }
            List<Long> picked = ClassesRoutes.ids(body, "dept_id_list");
            for (int i = 0; i < picked.size(); i++) {
                JsonObject department = departments.get(picked.get(i));
                if (department != null) {
                    all.addAll(departmentUsers.get(picked.get(i)));
                    department.getAsJsonArray("child_list").forEach(child -> picked.add(child.getAsLong()));
                }
            }
            List<Long> groups = ClassesRoutes.ids(body, "group_short_id_list");
            for (ConversationInfoV2 group : ImRoutes.groupsOf(user.get("user_id").getAsLong())) {
                if (groups.contains(group.conversation_short_id)) {
                    all.addAll(group.participants);
                }
            }
            JsonArray list = new JsonArray();
            JsonObject infos = new JsonObject();
            JsonObject multiRole = new JsonObject();
            for (long id : all) {
                list.add(id);
                infos.add(String.valueOf(id), userInfo(LoginRoutes.userById(id)));
                JsonArray orgs = new JsonArray();
                orgUsers.forEach((org, members) -> {
                    if (members.contains(id)) {
                        orgs.add(org);
                    }
                });
                if (orgs.size() > 1) {
                    multiRole.add(String.valueOf(id), orgs);
                }
            }
            JsonObject response = BackendServer.ok();
            response.add("multi_role_user_id_org_id_list_map", multiRole);
            response.add("user_info_map", infos);
            response.add("all_user_id_list", list);
            return BackendServer.Response.json(response);
        });
    }

    /**
     * The card's part of one organisation: its name and, for each department of the user, the
     * path from that department up to the root.
     */
    private static JsonObject userInOrg(long orgId, long userId) {
        JsonObject inOrg = new JsonObject();
        inOrg.addProperty("org_id", orgId);
        inOrg.addProperty("org_name", orgNames.getOrDefault(orgId, ""));
        JsonObject paths = new JsonObject();
        for (JsonObject group : departments.values()) {
            long id = group.get("id").getAsLong();
            if (group.get("org_id").getAsLong() != orgId || !departmentUsers.get(id).contains(userId)) {
                continue;
            }
            List<JsonObject> path = new ArrayList<>();
            JsonObject node = group;
            path.add(node);
            while (node.get("parent_id").getAsLong() != node.get("id").getAsLong()) {
                node = departments.get(node.get("parent_id").getAsLong());
                path.add(node);
            }
            JsonArray array = new JsonArray();
            path.forEach(array::add);
            paths.add(String.valueOf(id), array);
        }
        inOrg.add("dept_id_department_map", paths);
        return inOrg;
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("user_id", user.get("user_id").getAsLong());
        info.addProperty("username", user.get("username").getAsString());
        info.addProperty("avatar", user.get("avatar").getAsString());
        return info;
    }

    /** Whether user is signed in and a member of the organisation. */
    private static boolean visible(JsonObject user, long orgId) {
        if (user == null || !user.has("sorted_org_list")) {
            return false;
        }
        for (com.google.gson.JsonElement org : user.getAsJsonArray("sorted_org_list")) {
            if (org.getAsJsonObject().get("org_id").getAsLong() == orgId) {
                users.put(user.get("user_id").getAsLong(), user);
                return true;
            }
        }
        return false;
    }

    private static BackendServer.Response denied() {
        JsonObject response = BackendServer.ok();
        response.getAsJsonObject("base_resp").addProperty("status_code", NOT_VISIBLE);
        response.getAsJsonObject("base_resp").addProperty("status_message", "not visible");
        return BackendServer.Response.json(response);
    }

    private static long longOf(JsonObject body, String name) {
        return body.has(name) ? body.get(name).getAsLong() : 0;
    }
}
