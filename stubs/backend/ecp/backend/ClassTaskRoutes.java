// Part of the backend stand-in (see BackendServer): the tasks of a class (notices and surveys)
// that a teacher sends to its members, and each receiver's record of one. Tasks, records and the
// pinned ones live in memory; a list is paged by its cursor (the offset of its next item).
package ecp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class ClassTaskRoutes {
    static final String BASE = ClassesRoutes.BASE;
    /** ReceiverTaskRecordStatus.InProgress and .Confirmed */
    static final int IN_PROGRESS = 1;
    static final int CONFIRMED = 2;
    /** SenderTaskRecordStatus.AllConfirmed */
    static final int ALL_CONFIRMED = 2;
    /** MemberType.Parent and MemberRole.Parent */
    static final int PARENT_TYPE = 3;
    static final int PARENT_ROLE = 4;
    /** NoticeMessageType.NewTaskRecord and .TaskRecordStatus */
    static final int NEW_TASK_RECORD = 1;
    static final int TASK_RECORD_STATUS = 2;
    /** NoticeMessageType.NewTask */
    static final int NEW_TASK = 7;
    /** The channel's method of a class message */
    static final int CLASS_METHOD = 1;

    /** The tasks by id, in the order they were sent. */
    private static final Map<Long, JsonObject> tasks = new LinkedHashMap<>();
    /** Each task's class, by task id. */
    private static final Map<Long, Long> taskClasses = new LinkedHashMap<>();
    /** The receivers' records by id: each names its task and receiver. */
    private static final Map<Long, JsonObject> records = new LinkedHashMap<>();
    /** The pinned tasks and the pinned records (by record id). */
    private static final Set<Long> topTasks = new LinkedHashSet<>();
    private static final Set<Long> topRecords = new LinkedHashSet<>();
    private static final AtomicLong nextId = new AtomicLong(9000);
    private static volatile BackendServer server;

    private ClassTaskRoutes() {
    }

    static void install(final BackendServer backend) {
        server = backend;
        backend.route("GET", BASE + "/task/list", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) {
                return ClassesRoutes.fail(ClassesRoutes.NOT_SIGNED_IN, "not signed in");
            }
            JsonObject query = request.json();
            List<JsonObject> sent = sentTasks(user, query);
            JsonObject response = BackendServer.ok();
            page(response, "tasks", sent, query);
            return BackendServer.Response.json(response);
        });
        backend.route("GET", BASE + "/task/top/list", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) {
                return ClassesRoutes.fail(ClassesRoutes.NOT_SIGNED_IN, "not signed in");
            }
            JsonArray pinned = new JsonArray();
            synchronized (ClassTaskRoutes.class) {
                for (JsonObject task : sentTasks(user, request.json())) {
                    if (topTasks.contains(task.get("id").getAsLong())) {
                        pinned.add(task);
                    }
                }
            }
            JsonObject response = BackendServer.ok();
            response.add("tasks", pinned);
            return BackendServer.Response.json(response);
        });
        backend.route("GET", BASE + "/receiver/task-record/list", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) {
                return ClassesRoutes.fail(ClassesRoutes.NOT_SIGNED_IN, "not signed in");
            }
            JsonObject query = request.json();
            JsonObject response = BackendServer.ok();
            page(response, "task_records", receivedRecords(user, query), query);
            return BackendServer.Response.json(response);
        });
        backend.route("GET", BASE + "/task-record/top/list", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) {
                return ClassesRoutes.fail(ClassesRoutes.NOT_SIGNED_IN, "not signed in");
            }
            JsonArray pinned = new JsonArray();
            synchronized (ClassTaskRoutes.class) {
                for (JsonObject record : receivedRecords(user, request.json())) {
                    if (topRecords.contains(record.get("id").getAsLong())) {
                        pinned.add(record);
                    }
                }
            }
            JsonObject response = BackendServer.ok();
            response.add("task_records", pinned);
            return BackendServer.Response.json(response);
        });
        backend.route("GET", BASE + "/receiver/task-record/count/latest", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) {
                return ClassesRoutes.fail(ClassesRoutes.NOT_SIGNED_IN, "not signed in");
            }
            JsonObject query = request.json();
            long base = number(query, "base_receiver_task_record_id");
            int count = 0;
            for (JsonObject record : receivedRecords(user, query)) {
                count += record.get("id").getAsLong() > base ? 1 : 0;
            }
            JsonObject response = BackendServer.ok();
            response.addProperty("count", count);
            return BackendServer.Response.json(response);
        });
        backend.route("GET", BASE + "/task-record/stat/batch", request -> {
            JsonObject user = LoginRoutes.sessionUser(request);
            if (user == null) {
                return ClassesRoutes.fail(ClassesRoutes.NOT_SIGNED_IN, "not signed in");
            }
            JsonObject stats = new JsonObject();
            for (long taskId : ClassesRoutes.ids(request.json(), "task_record_ids")) {
                JsonObject stat = stat(user, taskId);
                if (stat != null) {
                    stats.add(String.valueOf(taskId), stat);
                }
            }
            JsonObject response = BackendServer.ok();
            response.add("stats", stats);
            return BackendServer.Response.json(response);
        });
        for (String action : new String[]{"create", "delete"}) {
            backend.route("POST", BASE + "/task/top/" + action, request -> {
                JsonObject user = LoginRoutes.sessionUser(request);
                long taskId = number(request.json(), "task_id");
                synchronized (ClassTaskRoutes.class) {
                    JsonObject task = tasks.get(taskId);
                    if (user == null || task == null || task.get("created_by").getAsLong() != user.get("user_id").getAsLong()) {
                        return ClassesRoutes.fail(user == null ? ClassesRoutes.NOT_SIGNED_IN : ClassesRoutes.NO_SUCH_CLASS, "no task " + taskId + " of the user");
                    }
                    if (action.equals("create")) {
                        topTasks.add(taskId);
                    } else {
                        topTasks.remove(taskId);
                    }
                }
                return BackendServer.Response.json(BackendServer.ok());
            });
            backend.route("POST", BASE + "/task-record/top/" + action, request -> {
                JsonObject user = LoginRoutes.sessionUser(request);
                long recordId = number(request.json(), "recevier_task_record_id");
                synchronized (ClassTaskRoutes.class) {
                    JsonObject record = records.get(recordId);
                    if (user == null || record == null || record.getAsJsonObject("actual_status").get("receiver_id").getAsLong() != user.get("user_id").getAsLong()) {
                        return ClassesRoutes.fail(user == null ? ClassesRoutes.NOT_SIGNED_IN : ClassesRoutes.NO_SUCH_CLASS, "no record " + recordId + " of the user");
                    }
                    if (action.equals("create")) {
                        topRecords.add(recordId);
                    } else {
                        topRecords.remove(recordId);
                    }
                }
                return BackendServer.Response.json(BackendServer.ok());
            });
        }
    }

    /** The tasks the user sent in the query's class, newest first, of its type and sender status (0: any). */
    private static synchronized List<JsonObject> sentTasks(JsonObject user, JsonObject query) {
        long userId = user.get("user_id").getAsLong();
        long classId = number(query, "class_id");
        long type = number(query, "type");
        long status = number(query, "sender_status");
        List<JsonObject> sent = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> entry : tasks.entrySet()) {
            JsonObject task = withSenderStatus(entry.getValue());
            if (taskClasses.get(entry.getKey()) == classId && task.get("created_by").getAsLong() == userId
                    && (type == 0 || task.get("type").getAsLong() == type)
                    && (status == 0 || task.getAsJsonObject("actual_status").get("sender_status").getAsLong() == status)) {
                sent.add(0, task);
            }
        }
        return sent;
    }

    /** The records the user received in the query's class, newest first, of its type and receiver status (0: any). */
    private static synchronized List<JsonObject> receivedRecords(JsonObject user, JsonObject query) {
        long userId = user.get("user_id").getAsLong();
        long classId = number(query, "class_id");
        long type = number(query, "type");
        long status = number(query, "receiver_status");
        List<JsonObject> received = new ArrayList<>();
        for (JsonObject record : records.values()) {
            JsonObject task = tasks.get(record.get("task_id").getAsLong());
            JsonObject actual = record.getAsJsonObject("actual_status");
            if (taskClasses.get(task.get("id").getAsLong()) == classId && actual.get("receiver_id").getAsLong() == userId
                    && (type == 0 || task.get("type").getAsLong() == type)
                    && (status == 0 || actual.get("receiver_status").getAsLong() == status)) {
                JsonObject view = record.deepCopy();
                view.add("task", task);
                received.add(0, view);
            }
        }
        return received;
    }

    /** How many received the user's task and how many of them confirmed it; null for another's task. */
    private static synchronized JsonObject stat(JsonObject user, long taskId) {
        JsonObject task = tasks.get(taskId);
        if (task == null || task.get("created_by").getAsLong() != user.get("user_id").getAsLong()) {
            return null;
        }
        int received = 0;
        int confirmed = 0;
        for (JsonObject record : records.values()) {
            if (record.get("task_id").getAsLong() == taskId) {
                received++;
                confirmed += record.getAsJsonObject("actual_status").get("receiver_status").getAsInt() == CONFIRMED ? 1 : 0;
            }
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("expected_receiver_count", received);
        stat.addProperty("actual_receiver_count", received);
        stat.addProperty("confirm_count", confirmed);
        return stat;
    }

    /** A copy of the task whose sender status says whether all its receivers have confirmed it. */
    private static JsonObject withSenderStatus(JsonObject task) {
        boolean all = true;
        for (JsonObject record : records.values()) {
            if (record.get("task_id").getAsLong() == task.get("id").getAsLong()) {
                all &= record.getAsJsonObject("actual_status").get("receiver_status").getAsInt() == CONFIRMED;
            }
        }
        JsonObject view = task.deepCopy();
        view.getAsJsonObject("actual_status").addProperty("sender_status", all ? ALL_CONFIRMED : IN_PROGRESS);
        return view;
    }

    /** Puts the page of items at the query's cursor (at most its size, 30 without one) under field. */
    private static void page(JsonObject response, String field, List<JsonObject> items, JsonObject query) {
        int from = (int) Math.min(number(query, "cursor"), items.size());
        long size = number(query, "size");
        int to = (int) Math.min(items.size(), from + (size > 0 ? size : 30));
        JsonArray page = new JsonArray();
        for (JsonObject item : items.subList(from, to)) {
            page.add(item);
        }
        response.add(field, page);
        response.addProperty("has_more", to < items.size());
        response.addProperty("next_cursor", String.valueOf(to));
    }

    private static long number(JsonObject body, String field) {
        List<Long> ids = ClassesRoutes.ids(body, field);
        return ids.isEmpty() ? 0 : ids.get(0);
    }

    /**
     * Gives the phone's user a parent's member role in a new organisation named orgName (as the
     * school's records would): answers the user's id.
     */
    public static long putParentRole(String phone, String orgName) {
        JsonObject user = LoginRoutes.user(phone);
        MainRoutes.addMember(user, orgName, PARENT_TYPE, PARENT_ROLE);
        return user.get("user_id").getAsLong();
    }

    /**
     * Sends a task in the class, as the publishing page does: from the sender to each receiver,
     * each of whom gets a record of it in progress. Answers the task's id.
     */
    public static synchronized long putTask(long classId, long senderId, String senderName, int type, String title, List<Long> receiverIds) {
        long taskId = nextId.incrementAndGet();
        long now = System.currentTimeMillis() / 1000;
        JsonObject task = new JsonObject();
        task.addProperty("id", taskId);
        task.addProperty("created_at", now);
        task.addProperty("created_by", senderId);
        task.addProperty("creator_name", senderName);
        task.addProperty("title", title);
        task.addProperty("type", type);
        JsonObject status = new JsonObject();
        status.addProperty("sender_status", IN_PROGRESS);
        status.addProperty("task_record_id", taskId);
        status.addProperty("sent_at", now);
        task.add("actual_status", status);
        tasks.put(taskId, task);
        taskClasses.put(taskId, classId);
        for (long receiverId : receiverIds) {
            long recordId = nextId.incrementAndGet();
            JsonObject record = new JsonObject();
            record.addProperty("id", recordId);
            record.addProperty("task_id", taskId);
            record.addProperty("task_record_id", taskId);
            JsonObject actual = new JsonObject();
            actual.addProperty("sender_id", senderId);
            actual.addProperty("sender_name", senderName);
            actual.addProperty("sender_status", IN_PROGRESS);
            actual.addProperty("sent_at", now);
            actual.addProperty("receiver_id", receiverId);
            actual.addProperty("receiver_status", IN_PROGRESS);
            actual.addProperty("received_at", now);
            record.add("actual_status", actual);
            records.put(recordId, record);
        }
        return taskId;
    }

    /**
     * Tells the task's sender over the channel that the task was sent (as the server does when the
     * publishing page sends one), as a message of the class service. Answers whether the task is known.
     */
    public static boolean notifyNewTask(long taskId, int classService) {
        JsonObject notice = new JsonObject();
        synchronized (ClassTaskRoutes.class) {
            JsonObject task = tasks.get(taskId);
            if (task == null) {
                return false;
            }
            JsonObject newTask = new JsonObject();
            newTask.addProperty("task_id", String.valueOf(taskId));
            newTask.addProperty("user_id", task.get("created_by").getAsString());
            notice.addProperty("type", NEW_TASK);
            notice.add("new_task", newTask);
        }
        push(notice, classService);
        return true;
    }

    /** Pushes the notice to the connected clients as a class message of the class service. */
    private static void push(JsonObject notice, int classService) {
        BackendServer backend = server;
        if (backend != null) {
            WsChannelMsg frame = new WsChannelMsg();
            frame.service = classService;
            frame.method = CLASS_METHOD;
            frame.payload = notice.toString().getBytes(StandardCharsets.UTF_8);
            try {
                backend.frontier.push(frame.encode());
            } catch (IOException e) {
                // the clients that went away are dropped by the frontier
            }
        }
    }

    /**
     * The receiver confirms the task, as its notice page does: the record is stored confirmed and
     * the connected clients are told of the new status over the channel, as a message of the class
     * service (whose id the app's environment picks). Answers the record's id, 0 when the receiver
     * has no record of the task.
     */
    public static long confirm(long taskId, long receiverId, int classService) {
        JsonObject notice = new JsonObject();
        long recordId = 0;
        synchronized (ClassTaskRoutes.class) {
            for (JsonObject record : records.values()) {
                JsonObject actual = record.getAsJsonObject("actual_status");
                if (record.get("task_id").getAsLong() == taskId && actual.get("receiver_id").getAsLong() == receiverId) {
                    actual.addProperty("receiver_status", CONFIRMED);
                    recordId = record.get("id").getAsLong();
                }
            }
            if (recordId == 0) {
                return 0;
            }
            JsonObject status = new JsonObject();
            status.addProperty("user_id", String.valueOf(receiverId));
            status.addProperty("class_id", String.valueOf(taskClasses.get(taskId)));
            status.addProperty("task_record_id", String.valueOf(taskId));
            status.addProperty("receiver_task_record_id", String.valueOf(recordId));
            status.addProperty("receiver_status", CONFIRMED);
            notice.addProperty("type", TASK_RECORD_STATUS);
            notice.add("task_record_status", status);
        }
        push(notice, classService);
        return recordId;
    }

    /**
     * Tells each receiver of the task of its new record over the channel, as the server does once
     * a task is sent (a message of the class service).
     */
    public static void tellNewRecords(long taskId, int classService) {
        List<JsonObject> notices = new ArrayList<>();
        synchronized (ClassTaskRoutes.class) {
            for (JsonObject record : records.values()) {
                if (record.get("task_id").getAsLong() == taskId) {
                    JsonObject created = new JsonObject();
                    created.addProperty("task_id", String.valueOf(taskId));
                    created.addProperty("task_record_id", String.valueOf(taskId));
                    created.addProperty("receiver_task_record_id", record.get("id").getAsString());
                    created.addProperty("user_id", record.getAsJsonObject("actual_status").get("receiver_id").getAsString());
                    JsonObject notice = new JsonObject();
                    notice.addProperty("type", NEW_TASK_RECORD);
                    notice.add("new_task_record", created);
                    notices.add(notice);
                }
            }
        }
        for (JsonObject notice : notices) {
            push(notice, classService);
        }
    }
}
