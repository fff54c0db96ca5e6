// Stand-in for the analytics SDK's AppLog (its engine and device registration can't be had here,
// so the first-commit copy of this class stays out of the build). Without a device registration
// server no server device id is ever assigned: r() answers null until one is set.
package com.ss.android.common.applog;

public final class AppLog {
    private static volatile String serverDeviceId;
    private static volatile String userId;
    /** The current session, one per process start. */
    public static final String sessionId = java.util.UUID.randomUUID().toString();

    private AppLog() {
    }

    /** Switches the app hands the log (obfuscated names as the app implements them). */
    public interface e_2 {
        boolean a();

        boolean b();

        boolean c();
    }

    /** The server device id, null while the device is not registered. */
    public static String r() {
        return serverDeviceId;
    }

    public static void setServerDeviceId(String deviceId) {
        serverDeviceId = deviceId;
    }

    /** Sets the signed-in user's id. */
    public static void E(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    /** The user id, "0" while nobody is signed in. */
    public static String s() {
        return userId != null ? userId : "0";
    }

    /** The install id, null while the device is not registered. */
    public static String m() {
        return installId;
    }

    private static volatile String installId;
    /** The custom tag added to every event. */
    public static volatile String M;
    /** The log header, null until the engine has built one. */
    public static volatile org.json.JSONObject f0;
    private static final java.util.List<org.json.JSONObject> events = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Records an event of a log type. */
    public static void C(String logType, org.json.JSONObject json) {
        org.json.JSONObject event = new org.json.JSONObject();
        try {
            event.put("log_type", logType);
            event.put("params", json);
        } catch (org.json.JSONException ignored) {
        }
        events.add(event);
    }

    public static java.util.List<org.json.JSONObject> getEvents() {
        return events;
    }

    /** Puts the ids the log knows (device, user, session) into params. */
    public static void q(java.util.Map<String, String> params) {
        if (serverDeviceId != null) {
            params.put("device_id", serverDeviceId);
        }
        if (userId != null) {
            params.put("user_id", userId);
        }
        params.put("session_id", sessionId);
    }

    // The page tracking the activity stack feeds (obfuscated names as the app calls them).

    /** The engine's lock. */
    public static final Object L = new Object();
    /** The page on screen. */
    public static volatile String e0;
    /** Whether a page was resumed since the start. */
    public static volatile boolean U;
    private static final Engine engine = new Engine();
    private static volatile int resumes;

    public enum ActionQueueType { PAGE_START, PAGE_END }

    /** A page: a the activity's hash, b its name. */
    public static final class Page {
        public final int a;
        public final String b;

        Page(int hash, String name) {
            a = hash;
            b = name;
        }
    }

    /** An action queued for the log: a its type, b its event, c its time. */
    public static final class Action {
        public final ActionQueueType a;
        public Object b;
        public long c;

        Action(ActionQueueType type) {
            a = type;
        }
    }

    /** The log engine: f whether it records, j the page resumed last, k when, and its actions. */
    public static final class Engine {
        public boolean f = true;
        public Page j;
        public long k;
        private final java.util.List<Action> actions = new java.util.concurrent.CopyOnWriteArrayList<>();

        public void f(Action action) {
            actions.add(action);
        }

        public java.util.List<Action> getActions() {
            return actions;
        }
    }

    public static Page d_2(String name, int hash) {
        return new Page(hash, name);
    }

    public static Engine n(android.content.Context context) {
        return engine;
    }

    public static Action b(ActionQueueType type) {
        return new Action(type);
    }

    /** A page was resumed. */
    public static void b(android.content.Context context) {
        resumes++;
    }

    public static int getResumes() {
        return resumes;
    }
}
