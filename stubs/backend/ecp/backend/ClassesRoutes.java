// Part of the backend stand-in (see BackendServer): class management. Classes live in memory,
// each with its creator (who manages it) and its members; the grade and subject lists are the
// school's catalogue that a teacher picks from when creating a class. A class created with its
// family or student group asked for gets that group, an IM group conversation of its members. The
// address book shows a class's members to its members (its teachers, as the member list has them).
package ecp.backend;

import com.bytedance.im.core.proto.CreateConversationV2RequestBody;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvolia.android.ecp.model.GroupExt;
import com.zalvolia.android.ecp.model.GroupProperty;
import com.zalvolia.android.ecp.model.ImGroupConversationExt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class ClassesRoutes {
    static final String BASE = "/api/v1/class-management";
    /** ClassType.Interest: the classes a teacher creates */
    static final int INTEREST = 3;
    /** JobKey.ClassManager: the role of a class's creator in it */
    static final int CLASS_MANAGER = 50;
    /** JobKey.PureTeacher: the role of any other teacher in a class */
    static final int PURE_TEACHER = 51;
    /** GroupType.HomeSchool and GroupType.TeacherStudent: a class's groups */
    static final int HOME_SCHOOL = 3;
    static final int TEACHER_STUDENT = 6;
    static final int NOT_SIGNED_IN = 1;
    static final int BAD_REQUEST = 400;
    static final int NO_SUCH_CLASS = 404;
    static final int NOT_ALLOWED = 403;

    private static final String[][] GRADES = {
            {"1", "1", "一年级"}, {"1", "2", "二年级"}, {"1", "3", "三年级"}, {"1", "4", "四年级"},
            {"1", "5", "五年级"}, {"1", "6", "六年级"}, {"2", "7", "初一"}, {"2", "8", "初二"},
            {"2", "9", "初三"}, {"3", "10", "高一"}, {"3", "11", "高二"}, {"3", "12", "高三"},
    };
    private static final String[] SUBJECTS = {"语文", "数学", "英语", "物理", "化学", "生物", "历史", "地理", "政治"};

    /** The classes by id, in creation order. */
    private static final Map<Long, JsonObject> classes = new LinkedHashMap<>();
    /** Each class's creator, by class id. */
    private static final Map<Long, Long> creators = new LinkedHashMap<>();
    /** Each class's member user ids (the creator among them), by class id. */
    private static final Map<Long, Set<Long>> members = new LinkedHashMap<>();
    private static final AtomicLong nextClassId = new AtomicLong(7000);
    /** Each class's IM groups (conversation core infos), by class id. */
    private static final Map<Long, JsonArray> groups = new LinkedHashMap<>();
    private static long nextGroupShortId = 7_000_001L;

    private ClassesRoutes() {
    }

    static void install(final BackendServer server) {
        server.route("GET", BASE + "/teacher/grades", request -> {
            JsonObject response = BackendServer.ok();
            JsonArray grades = new JsonArray();
            for (String[] grade : GRADES) {
                grades.add(grade(grade));
            }
            response.add("grades", grades);
            return BackendServer.Response.json(response);
        });
        server.route("GET", BASE + "/teacher/subjects", request -> {
            JsonObject response = BackendServer.ok();
            JsonArray subjects = new JsonArray();
            for (int i = 0; i < SUBJECTS.length; i++) {
                subjects.add(subject(i + 1));
            }
            response.add("subjects", subjects);
            return BackendServer.Response.json(response);
        });
        server.route("POST", BASE + "/teacher/class", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            JsonObject body = request.json();
            String name = body.has("name") && !body.get("name").isJsonNull() ? body.get("name").getAsString().trim() : "";
            if (user == null || name.isEmpty()) {
                return fail(user == null ? NOT_SIGNED_IN : BAD_REQUEST, user == null ? "not signed in" : "no class name");
            }
            JsonObject clazz;
            Set<Long> memberIds = new LinkedHashSet<>();
            synchronized (ClassesRoutes.class) {
                long id = nextClassId.incrementAndGet();
                long userId = user.get("user_id").getAsLong();
                clazz = new JsonObject();
                clazz.addProperty("id", id);
                clazz.addProperty("name", name);
                clazz.addProperty("type", INTEREST);
                clazz.addProperty("org_id", orgId(request));
                clazz.addProperty("create_time", System.currentTimeMillis() / 1000);
                JsonArray grades = new JsonArray();
                for (long gradeId : ids(body, "grade_ids")) {
                    if (gradeId >= 1 && gradeId <= GRADES.length) {
                        grades.add(grade(GRADES[(int) gradeId - 1]));
                    }
                }
                clazz.add("grades", grades);
                JsonArray subjects = new JsonArray();
                for (long subject : ids(body, "subjects")) {
                    if (subject >= 1 && subject <= SUBJECTS.length) {
                        subjects.add(subject((int) subject));
                    }
                }
                clazz.add("subjects", subjects);
                JsonArray admins = new JsonArray();
                JsonObject admin = new JsonObject();
                admin.addProperty("id", userId);
                admin.addProperty("name", user.get("username").getAsString());
                admins.add(admin);
                clazz.add("admin_teachers", admins);
                clazz.add("avatar", body.has("avatar") && body.get("avatar").isJsonObject() ? body.getAsJsonObject("avatar") : new JsonObject());
                memberIds.add(userId);
                memberIds.addAll(ids(body, "user_ids"));
                classes.put(id, clazz);
                creators.put(id, userId);
                members.put(id, memberIds);
            }
            // the groups that the request asks for, made as the app makes a class group
            if (body.has("create_family_group") && body.get("create_family_group").getAsBoolean()) {
                classGroup(user, clazz, memberIds, HOME_SCHOOL);
            }
            if (body.has("create_student_group") && body.get("create_student_group").getAsBoolean()) {
                classGroup(user, clazz, memberIds, TEACHER_STUDENT);
            }
            JsonObject response = BackendServer.ok();
            response.add("class_info", view(clazz, user.get("user_id").getAsLong()));
            return BackendServer.Response.json(response);
        });
        server.route("GET", BASE + "/teacher/class/my", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) {
                return fail(NOT_SIGNED_IN, "not signed in");
            }
            long userId = user.get("user_id").getAsLong();
            JsonArray created = new JsonArray();
            JsonArray joined = new JsonArray();
            synchronized (ClassesRoutes.class) {
                for (JsonObject clazz : classes.values()) {
                    long id = clazz.get("id").getAsLong();
                    if (creators.get(id) == userId) {
                        created.add(view(clazz, userId));
                    } else if (members.get(id).contains(userId)) {
                        joined.add(view(clazz, userId));
                    }
                }
            }
            JsonObject response = BackendServer.ok();
            response.add("cerated_classes", created);
            response.add("join_classes", joined);
            return BackendServer.Response.json(response);
        });
        server.route("POST", BASE + "/teacher/class/member", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            JsonObject body = request.json();
            long classId = body.has("class_id") ? body.get("class_id").getAsLong() : 0;
            synchronized (ClassesRoutes.class) {
                if (user == null) {
                    return fail(NOT_SIGNED_IN, "not signed in");
                }
                if (!classes.containsKey(classId)) {
                    return fail(NO_SUCH_CLASS, "no class " + classId);
                }
                if (!members.get(classId).contains(user.get("user_id").getAsLong())) {
                    return fail(NOT_ALLOWED, "not a member of class " + classId);
                }
                members.get(classId).addAll(ids(body, "user_ids"));
                // the members of the classes named join too
                for (long other : ids(body, "class_ids")) {
                    if (members.containsKey(other)) {
                        members.get(classId).addAll(members.get(other));
                    }
                }
            }
            return BackendServer.Response.json(BackendServer.ok());
        });
        // a class as one of its members sees it
        for (String detail : new String[]{"/teacher/class/detail", "/parent/class/detail"}) {
            server.route("GET", BASE + detail, request -> {
                JsonObject user = LoginRoutes.sessionUser(request);
                long classId = number(request, "class_id");
                synchronized (ClassesRoutes.class) {
                    BackendServer.Response refused = memberCheck(user, classId);
                    if (refused != null) {
                        return refused;
                    }
                    JsonObject response = BackendServer.ok();
                    response.add("class_info", view(classes.get(classId), user.get("user_id").getAsLong()));
                    return BackendServer.Response.json(response);
                }
            });
        }
        // a class's members, each with the role they have in it; its manager owns it
        for (String memberList : new String[]{"/teacher/class/member", "/parent/class/member"}) {
            server.route("GET", BASE + memberList, request -> {
                JsonObject user = LoginRoutes.sessionUser(request);
                long classId = number(request, "class_id");
                synchronized (ClassesRoutes.class) {
                    BackendServer.Response refused = memberCheck(user, classId);
                    if (refused != null) {
                        return refused;
                    }
                    JsonArray list = new JsonArray();
                    for (long memberId : members.get(classId)) {
                        JsonObject known = LoginRoutes.userById(memberId);
                        JsonObject member = new JsonObject();
                        member.addProperty("id", memberId);
                        member.addProperty("name", known == null ? String.valueOf(memberId) : known.get("username").getAsString());
                        member.addProperty("user_type", 1);
                        JsonObject job = new JsonObject();
                        job.addProperty("key", creators.get(classId) == memberId ? CLASS_MANAGER : PURE_TEACHER);
                        JsonObject role = new JsonObject();
                        role.addProperty("member_type", 1);
                        role.add("jobs", new JsonArray());
                        role.getAsJsonArray("jobs").add(job);
                        member.add("members", new JsonArray());
                        member.getAsJsonArray("members").add(role);
                        list.add(member);
                    }
                    JsonObject response = BackendServer.ok();
                    response.add("members", list);
                    JsonArray owners = new JsonArray();
                    owners.add(creators.get(classId));
                    response.add("owner_ids", owners);
                    return BackendServer.Response.json(response);
                }
            });
        }
        // a class's members as the address book shows them to one of them: all of them its teachers
        server.route("GET", "/api/v1/address_book/get_class_visible_users", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            long classId = number(request, "class_id");
            synchronized (ClassesRoutes.class) {
                BackendServer.Response refused = memberCheck(user, classId);
                if (refused != null) {
                    return refused;
                }
                JsonArray teachers = new JsonArray();
                for (long memberId : members.get(classId)) {
                    JsonObject known = LoginRoutes.userById(memberId);
                    JsonObject info = new JsonObject();
                    info.addProperty("user_id", memberId);
                    info.addProperty("username", known == null ? String.valueOf(memberId) : known.get("username").getAsString());
                    info.addProperty("user_type", 1);
                    info.addProperty("avatar", known == null ? "" : known.get("avatar").getAsString());
                    teachers.add(info);
                }
                JsonObject response = BackendServer.ok();
                response.add("visible_teacher_list", teachers);
                return BackendServer.Response.json(response);
            }
        });
        // its manager takes members out of a class; the manager stays
        server.route("POST", BASE + "/teacher/class/member/remove", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            JsonObject body = request.json();
            long classId = body.has("class_id") ? body.get("class_id").getAsLong() : 0;
            synchronized (ClassesRoutes.class) {
                BackendServer.Response refused = managerCheck(user, classId);
                if (refused != null) {
                    return refused;
                }
                List<Long> removed = ids(body, "user_ids");
                if (removed.isEmpty() || removed.contains(creators.get(classId))) {
                    return fail(BAD_REQUEST, "no member to remove, or the manager");
                }
                members.get(classId).removeAll(removed);
            }
            return BackendServer.Response.json(BackendServer.ok());
        });
        // a class's IM groups (those asked for at its creation, those made in the IM, those put through putClassGroup)
        server.route("GET", "/api/v1/im/get_class_groups", request -> {
            long classId = number(request, "class_id");
            JsonObject response = BackendServer.ok();
            synchronized (ClassesRoutes.class) {
                JsonArray list = groups.getOrDefault(classId, new JsonArray()).deepCopy();
                // each group counts the members its conversation has now
                for (JsonElement group : list) {
                    Set<Long> groupMembers = ImRoutes.participants.get(group.getAsJsonObject().get("conversation_id").getAsString());
                    group.getAsJsonObject().addProperty("member_count", groupMembers == null ? 0 : groupMembers.size());
                }
                response.add("core_info_list", list);
            }
            return BackendServer.Response.json(response);
        });
        // a class's manager edits its name, avatar, grade and subject (refused without a name)
        server.route("POST", BASE + "/teacher/class/modify", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            JsonObject body = request.json();
            long classId = body.has("class_id") ? body.get("class_id").getAsLong() : 0;
            String name = body.has("name") && !body.get("name").isJsonNull() ? body.get("name").getAsString().trim() : "";
            synchronized (ClassesRoutes.class) {
                BackendServer.Response refused = managerCheck(user, classId);
                if (refused != null) {
                    return refused;
                }
                if (name.isEmpty()) {
                    return fail(BAD_REQUEST, "no class name");
                }
                JsonObject clazz = classes.get(classId);
                clazz.addProperty("name", name);
                if (body.has("avatar") && body.get("avatar").isJsonObject()) {
                    clazz.add("avatar", body.getAsJsonObject("avatar"));
                }
                JsonArray grades = new JsonArray();
                for (long gradeId : ids(body, "grade_ids")) {
                    if (gradeId >= 1 && gradeId <= GRADES.length) {
                        grades.add(grade(GRADES[(int) gradeId - 1]));
                    }
                }
                clazz.add("grades", grades);
                JsonArray subjects = new JsonArray();
                for (long subject : ids(body, "subjects")) {
                    if (subject >= 1 && subject <= SUBJECTS.length) {
                        subjects.add(subject((int) subject));
                    }
                }
                clazz.add("subjects", subjects);
            }
            return BackendServer.Response.json(BackendServer.ok());
        });
        // a class's manager dissolves it: the class and its members go
        server.route("POST", BASE + "/teacher/class/dismiss", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            JsonObject body = request.json();
            long classId = body.has("class_id") ? body.get("class_id").getAsLong() : 0;
            synchronized (ClassesRoutes.class) {
                BackendServer.Response refused = managerCheck(user, classId);
                if (refused != null) {
                    return refused;
                }
                classes.remove(classId);
                creators.remove(classId);
                members.remove(classId);
            }
            return BackendServer.Response.json(BackendServer.ok());
        });
        // a member who doesn't manage the class leaves it
        for (String leave : new String[]{"/teacher/class/leave", "/parent/class/leave"}) {
            server.route("POST", BASE + leave, request -> {
                JsonObject user = LoginRoutes.sessionUser(request);
                JsonObject body = request.json();
                long classId = body.has("class_id") ? body.get("class_id").getAsLong() : 0;
                synchronized (ClassesRoutes.class) {
                    if (user == null) {
                        return fail(NOT_SIGNED_IN, "not signed in");
                    }
                    long userId = user.get("user_id").getAsLong();
                    if (!classes.containsKey(classId) || !members.get(classId).contains(userId)) {
                        return fail(NO_SUCH_CLASS, "not in class " + classId);
                    }
                    if (creators.get(classId) == userId) {
                        return fail(NOT_ALLOWED, "the class's manager can't leave it");
                    }
                    members.get(classId).remove(userId);
                }
                return BackendServer.Response.json(BackendServer.ok());
            });
        }
        // its manager hands the class to another member, and with transfer-and-leave leaves it too
        for (String transfer : new String[]{"/teacher/class/transfer", "/teacher/class/transfer-and-leave"}) {
            server.route("POST", BASE + transfer, request -> {
                JsonObject user = LoginRoutes.sessionUser(request);
                JsonObject body = request.json();
                long classId = body.has("class_id") ? body.get("class_id").getAsLong() : 0;
                long newAdmin = body.has("new_admin_teacher_id") ? body.get("new_admin_teacher_id").getAsLong() : 0;
                synchronized (ClassesRoutes.class) {
                    BackendServer.Response refused = managerCheck(user, classId);
                    if (refused != null) {
                        return refused;
                    }
                    long userId = user.get("user_id").getAsLong();
                    if (newAdmin == userId || !members.get(classId).contains(newAdmin)) {
                        return fail(BAD_REQUEST, "not another member of class " + classId);
                    }
                    creators.put(classId, newAdmin);
                    JsonObject known = LoginRoutes.userById(newAdmin);
                    JsonObject admin = new JsonObject();
                    admin.addProperty("id", newAdmin);
                    admin.addProperty("name", known == null ? String.valueOf(newAdmin) : known.get("username").getAsString());
                    JsonArray admins = new JsonArray();
                    admins.add(admin);
                    classes.get(classId).add("admin_teachers", admins);
                    if (transfer.endsWith("leave")) {
                        members.get(classId).remove(userId);
                    }
                }
                return BackendServer.Response.json(BackendServer.ok());
            });
        }
    }

    /**
     * The user makes a group conversation of the class's members, of that group type: named after
     * the class, its ext naming the class and its organisation, as the app's class group is made.
     */
    private static void classGroup(JsonObject user, JsonObject clazz, Set<Long> memberIds, int groupType) {
        GroupExt group = new GroupExt();
        group.groupType = groupType;
        group.property = new GroupProperty();
        group.property.banjiID = clazz.get("id").getAsString();
        group.property.orgID = clazz.get("org_id").getAsString();
        JsonObject org = user.has("org_map") ? user.getAsJsonObject("org_map").getAsJsonObject(group.property.orgID) : null;
        group.property.orgName = org == null ? "" : org.get("org_name").getAsString();
        ImGroupConversationExt ext = new ImGroupConversationExt();
        ext.groupExt = group;
        CreateConversationV2RequestBody.Builder body = new CreateConversationV2RequestBody.Builder();
        body.conversation_type = 2;
        body.participants.addAll(memberIds);
        body.name = clazz.get("name").getAsString();
        body.biz_ext.put("a:im_conversation_ext", new Gson().toJson(ext));
        ImRoutes.create(user, body.build());
    }

    /** Null when the session's user is a member of the class, else the refusal. */
    private static BackendServer.Response memberCheck(JsonObject user, long classId) {
        if (user == null) {
            return fail(NOT_SIGNED_IN, "not signed in");
        }
        if (!classes.containsKey(classId) || !members.get(classId).contains(user.get("user_id").getAsLong())) {
            return fail(NO_SUCH_CLASS, "not in class " + classId);
        }
        return null;
    }

    /** A number of the request's query or body, 0 without it. */
    private static long number(BackendServer.Request request, String field) {
        List<Long> ids = ids(request.json(), field);
        return ids.isEmpty() ? 0 : ids.get(0);
    }

    /** Null when the session's user manages the class, else the refusal. */
    private static BackendServer.Response managerCheck(JsonObject user, long classId) {
        if (user == null) {
            return fail(NOT_SIGNED_IN, "not signed in");
        }
        if (!classes.containsKey(classId)) {
            return fail(NO_SUCH_CLASS, "no class " + classId);
        }
        if (creators.get(classId) != user.get("user_id").getAsLong()) {
            return fail(NOT_ALLOWED, "not the manager of class " + classId);
        }
        return null;
    }

    /** A class as the user sees it: with the member count and the user's role in it. */
    private static JsonObject view(JsonObject clazz, long userId) {
        long id = clazz.get("id").getAsLong();
        JsonObject view = clazz.deepCopy();
        view.addProperty("member_cnt", members.get(id).size());
        view.addProperty("teacher_cnt", members.get(id).size());
        view.addProperty("current_user_role", creators.get(id) == userId ? CLASS_MANAGER : PURE_TEACHER);
        return view;
    }

    private static JsonObject grade(String[] grade) {
        JsonObject info = new JsonObject();
        info.addProperty("period_value", Integer.parseInt(grade[0]));
        info.addProperty("grade_id", Long.parseLong(grade[1]));
        info.addProperty("grade_value", Integer.parseInt(grade[1]));
        info.addProperty("name", grade[2]);
        return info;
    }

    private static JsonObject subject(int subject) {
        JsonObject info = new JsonObject();
        info.addProperty("id", subject);
        info.addProperty("name", SUBJECTS[subject - 1]);
        info.addProperty("subject", subject);
        return info;
    }

    /** The ids of a list field: a JSON array, or a query value of comma-separated ids. */
    static List<Long> ids(JsonObject body, String field) {
        List<Long> ids = new ArrayList<>();
        JsonElement value = body.get(field);
        if (value == null || value.isJsonNull()) {
            return ids;
        }
        if (value.isJsonArray()) {
            for (JsonElement id : value.getAsJsonArray()) {
                ids.add(id.getAsLong());
            }
        } else {
            for (String id : value.getAsString().replaceAll("[\\[\\] ]", "").split(",")) {
                if (!id.isEmpty()) {
                    ids.add(Long.parseLong(id));
                }
            }
        }
        return ids;
    }

    private static long orgId(BackendServer.Request request) {
        String org = request.header("X-EK-Org-ID");
        return org.isEmpty() ? 0 : Long.parseLong(org);
    }

    static BackendServer.Response fail(int status, String message) {
        JsonObject response = BackendServer.ok();
        response.getAsJsonObject("base_resp").addProperty("status_code", status);
        response.getAsJsonObject("base_resp").addProperty("status_message", message);
        return BackendServer.Response.json(response);
    }

    /** Adds an IM group of that conversation and name to the class (as the IM server makes one). */
    public static synchronized void putClassGroup(long classId, String conversationId, String name) {
        putClassGroup(classId, conversationId, name, 0, 0);
    }

    /** Drops the IM group of that conversation from its class (the IM server dissolved it). */
    public static synchronized void removeClassGroup(String conversationId) {
        for (JsonArray list : groups.values()) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (conversationId.equals(list.get(i).getAsJsonObject().get("conversation_id").getAsString())) {
                    list.remove(i);
                }
            }
        }
    }

    /** Adds an IM group owned by that user, of the IM's group type, to the class; answers its short id. */
    public static synchronized long putClassGroup(long classId, String conversationId, String name, long ownerUid, int groupType) {
        JsonObject group = new JsonObject();
        long shortId = nextGroupShortId++;
        group.addProperty("conversation_id", conversationId);
        group.addProperty("con_short_id", shortId);
        group.addProperty("owner_uid", ownerUid);
        group.addProperty("group_type", groupType);
        group.addProperty("name", name);
        groups.computeIfAbsent(classId, id -> new JsonArray()).add(group);
        return shortId;
    }

    /** The stored classes' names, in creation order (for tests). */
    public static synchronized List<String> classNames() {
        List<String> names = new ArrayList<>();
        for (JsonObject clazz : classes.values()) {
            names.add(clazz.get("name").getAsString());
        }
        return names;
    }

    /** The avatar url of the class of that name, "" without one (for tests). */
    public static synchronized String avatarUrl(String name) {
        for (JsonObject clazz : classes.values()) {
            if (clazz.get("name").getAsString().equals(name)) {
                JsonObject avatar = clazz.getAsJsonObject("avatar");
                return avatar != null && avatar.has("url") ? avatar.get("url").getAsString() : "";
            }
        }
        return "";
    }
}
