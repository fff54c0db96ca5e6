/*
 * Collects analytics events, page starts and ends, and misc logs into an in-memory action queue. A
 * single ActionReaperThread drains that queue, groups records into sessions, writes them to the
 * TeamListState database and hands upload work to a LogReaper through a shared task queue. Public
 * static entry points such as onEvent and recordMiscLog mostly build ActionMessage objects and
 * enqueue them, so the work they trigger runs later, in order, on that consumer thread. Before its
 * loop handles any action, the thread must build the device header and start LogReaper. A remote
 * config goes out through fetchConfig and sendConfigRequest and comes back as a CONFIG_UPDATE
 * action. applyConfig saves its intervals, lists and switches to SharedPreferences, and the
 * constructor and restoreSessionStats reload them on the next start.
 */
package com.ss.android.common.applog;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.CommonHttpException;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.StringUtils;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;

import app.analytics.tracking.model.event.PageEndEvent;

import sdk.ab.settings.model.AbSettings;
import sdk.net.state.monitor.NetworkMonitor;
import sdk.report.legacy.sender.impl.LegacyEventSender;
import sdk.stats.core.applog.HostInfo;
import sdk.stats.core.applog.engine.AttendeeListBinding;
import sdk.stats.core.applog.engine.ChatAttendeeItemModel;
import sdk.stats.core.applog.engine.EventDebugger;
import sdk.stats.core.applog.engine.EventMonitor;
import sdk.stats.core.applog.engine.Factory;
import sdk.stats.core.applog.engine.FlushTask;
import sdk.stats.core.applog.engine.LogConfig;
import sdk.stats.core.applog.engine.LogReaper;
import sdk.stats.core.applog.engine.ReactionPanel2;
import sdk.stats.core.applog.engine.ResultCallback;
import sdk.stats.core.applog.engine.SessionStartTask;
import sdk.stats.core.applog.engine.StringBuilderUtils;
import sdk.stats.core.applog.engine.TeamListState;
import sdk.stats.core.applog.engine.UserAttendeeItemModel;
import sdk.stats.core.applog.engine.WebViewLoader;
import sdk.stats.core.applog.engine.filter.EventFilter;
import sdk.stats.core.applog.engine.page.PageEndTask;
import sdk.stats.core.applog.engine.page.PageStartTask;
import sdk.stats.core.applog.engine.page.PageTracker;
import sdk.stats.core.device.DeviceRegisterManager;
import sdk.stats.core.device.RegisterCallback;
import sdk.stats.core.device.register.RegisterRunnable;
import sdk.stats.core.device.register.RegisterWorker;
import sdk.stats.core.device.rom.IdCache;
import sdk.stats.core.device.rom.RomHelper;
import sdk.stats.core.device.rom.SysPropHelper;
import sdk.stats.core.device.util.HeaderHelper;
import sdk.stats.core.device.util.PrefsHelper;
import sdk.stats.core.device.util.WakeUpService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton created by getInstance. One instance owns the master header, the current session and
 * the action queue, and the static volatile instance lets the static entry points reach it. Until
 * it exists, onEvent buffers its calls while recordMiscLog and the id getters return early.
 */
@Deprecated
public class AppLog {

    private static final String TAG = "AppLog";

    /**
     * Whitelist for every header copy made with new JSONObject(header, headerKeys): only these
     * keys survive. A value put into header under another name is not carried into copies and has
     * to be added to the copy itself, as the real-time path does with oaid.
     */
    public static final String[] headerKeys = { "appkey", "openudid", "sdk_version", "package", "channel", "display_name",
        "app_version", "version_code", "timezone", "access", "os", "os_version", "os_api", "device_model",
        "device_brand", "device_manufacturer", "language", "resolution", "display_density", "density_dpi",
        "carrier", "mcc_mnc", "clientudid", "install_id", "device_id", "sig_hash", "aid", "push_sdk",
        "rom", "release_build", "update_version_code", "manifest_version_code", "app_version_minor",
        "cpu_abi", "app_track", "not_request_sender", "rom_version", "region", "tz_name", "tz_offset",
        "sim_region", "custom", "google_aid", "app_language", "app_region", "ab_sdk_version",
        "user_unique_id", "platform", "harmony_os_api", "harmony_os_version", "harmony_release_type" };

    /**
     * Shared formatter behind formatTime, which fills the datetime field of real-time events;
     * Locale.US keeps digits and separators fixed whatever the device language.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Guards instance creation in getInstance, the instance read in addUserId and every rebuild of
     * allowPushList.
     */
    public static final Object configLock = new Object();
    /**
     * Held while sendConfigRequest clears configInProgress and calls notifyAll, so a thread
     * waiting on it wakes after a config round finishes, whether it succeeded or not.
     */
    public static final Object notifyLock = new Object();
    /**
     * Set once by getInstance; static methods copy it into a local first so one call works with a
     * single value.
     */
    public static volatile AppLog instance;
    /**
     * True on a thread only while that thread is inside sendConfigRequest; at the end the value is
     * removed rather than set to false.
     */
    public static final ThreadLocal<Boolean> inConfigRequest = new ThreadLocal<>();

    public static boolean debugMode;
    public static String extraTag = "";
    public static String customTag;
    /**
     * Passed to HeaderHelper.fillHeader and LegacyEventSender. While set, UPDATE_GOOGLE_AID saves
     * a new id but keeps it out of the header.
     */
    public static volatile boolean limitAdTracking;
    /**
     * Kept current by updateUserUniqueId; fillDeviceInfo copies it into the header at startup and
     * UPDATE_USER_UNIQUE_ID changes the header afterwards.
     */
    public static String uniqueId;

    /**
     * When true, fetchConfig uses the single fetchInterval as the config gap; it is also handed to
     * LegacyEventSender.init.
     */
    public static boolean isFirstLaunch = false;

    public static boolean legacyMode;
    public static boolean reportFlag;
    public static long launchTimestamp = -1L;
    public static volatile AbSettings abSettings;

    /**
     * Extra HTTP headers sent with each updateConfig post.
     */
    public static final ConcurrentHashMap<String, String> requestHeaders = new ConcurrentHashMap<>();
    /**
     * Custom header values. The reaper thread copies them once at start into the header's custom
     * object; later changes arrive through CUSTOMER_HEADER_UPDATE.
     */
    public static final Bundle customBundle = new Bundle();

    /**
     * Optional gate for the three is*Allowed checks; while it is null every check passes.
     */
    public static ReportPolicy reportPolicy;

    /**
     * User id stamped on each event by onEvent; getUserId turns it into a string, so an unset id
     * reads as "0".
     */
    public static AtomicLong userId = new AtomicLong();

    /**
     * When set before the constructor runs, its version code replaces the default appVersionCode
     * of 1, and that decides whether the saved config time is reused.
     */
    public static HostInfo hostInfo;

    public final Context context;

    /**
     * Master request header, filled on the reaper thread and changed by handleAction; other parts
     * get filtered copies through updateHeader, refreshHeaderCache or new JSONObject(header,
     * headerKeys).
     */
    public final JSONObject header;

    /**
     * Session that new events and pages attach to. It is null before the first session, after
     * checkSessionTimeout closes one, or when the database insert in ensureSession fails.
     */
    public ChatAttendeeItemModel currentSession;
    public SessionInfo sessionInfo;

    /**
     * appVersionCode comes from hostInfo. lastConfigVersion is the version code saved with the
     * last applied config; when the two match, the saved config time is trusted and fetchConfig
     * uses the 180000 ms query gap instead of 60000.
     */
    public int appVersionCode = 1;
    public int lastConfigVersion;

    /**
     * Producer/consumer queue between the entry points and ActionReaperThread, guarded by its own
     * monitor and capped at MAX_ACTION_CACHE entries by enqueueAction.
     */
    public final LinkedList<ActionMessage> actionQueue = new LinkedList<>();
    /**
     * Work for LogReaper, which receives this same list in its constructor; enqueueTask adds to it
     * under its monitor and wakes the reader.
     */
    public final LinkedList<ReactionPanel2> taskQueue = new LinkedList<>();

    /**
     * Created once the reaper thread finishes startup. Until then header changes are not pushed to
     * any sender, and several handleAction cases skip their work.
     */
    public volatile LogReaper uploader = null;

    /**
     * Told of each new session row id by ensureSession under the list's own lock; the same list is
     * also handed to LogReaper.
     */
    public static final List<SessionListener> sessionListeners = new ArrayList<>(2);

    /**
     * With its default of 0 the launchTime >= 0 test in fetchConfig holds, so the config gap is
     * fetchInterval rather than twice that value.
     */
    public long launchTime = 0L;

    // config vars
    public boolean configFetched;
    /**
     * Push ids allowed by the last config, holding only positive values. parseIntSet replaces the
     * whole set under configLock.
     */
    public final HashSet<Integer> allowPushList;
    /**
     * Whether flushSessionStats may write the collected image samples into a session; when false
     * they are dropped there.
     */
    public volatile boolean oldImageSampleAllowed;

    /**
     * onEvent adds it as ab_sdk_version to any extJson that lacks the key, as long as it is
     * non-empty.
     */
    public static volatile String abSdkVersion;

    /**
     * Supplies configHosts for updateConfig and reportHosts for the legacy uploads; the shown
     * methods read it directly, so it has to be set before they run.
     */
    public static LogConfig appConfig;

    public static boolean allowOldImageSample;

    public static volatile boolean initialized;

    /**
     * Shared with LogReaper through its constructor.
     */
    public final AtomicBoolean sendingFlag;
    /**
     * Defaults are set in the constructor; restoreSessionStats and applyConfig replace them with
     * saved or server values.
     */
    public long sessionInterval;
    public long batchEventInterval;
    public volatile long fetchInterval;

    /**
     * Copied into LogReaper at startup and whenever applyConfig sees a new value.
     */
    public int sendLaunchTimely;
    public int httpMonitorPort;

    /**
     * Set by applyConfig from the reply's server_time. It is attached as time_sync to real-time
     * events and also pushed to LogReaper.
     */
    public JSONObject timeSyncInfo;

    /**
     * Image load counts and up to cMaxSamplesPerCategory samples for the current session.
     * flushSessionStats writes them out, PAGE_END saves them under stats_value, and
     * restoreSessionStats reloads them.
     */
    public AtomicInteger successCount;
    public AtomicInteger failureCount;
    public LinkedList<ImageSample> imageSamples;

    /**
     * Time of the last enqueueTask or of the last wakeSender call that notified; wakeSender
     * measures its gap from it.
     */
    public long lastFlushTime;

    /**
     * Loaded in the constructor from preferences, where any stored value above 0 means true. It is
     * passed to LegacyEventSender.init and changed by applyConfig.
     */
    public boolean forbidReportPhoneDetail;

    /**
     * Time of the last 5xx reply seen by updateConfig; handleAction compares it with now before
     * any real-time send.
     */
    public volatile long lastRealTimeCheck;

    /**
     * Checked by getInstance only when Logger.debug() is on; there a false value makes it throw.
     */
    public static volatile boolean initCalled;

    // Init switches and state that the app's init task and its activity tracking set under these
    // names: L and P switches it turns off, O whether events go out at once, h0 whether the init
    // came from an activity, s0 the log version, b0 the app's region, d0 its extra config, e0 the
    // page on screen, U whether a page was resumed since the start.
    public static volatile boolean L = true;
    public static volatile boolean P = true;
    public static volatile boolean O = true;
    public static volatile boolean h0;
    public static volatile int s0;
    public static volatile String b0;
    public static volatile Object d0;
    public static volatile String e0;
    public static volatile boolean U;

    /**
     * The constructor sets it true, then the reaper thread replaces it with fillDeviceInfo's
     * result. While it is false, onEvent reports and drops events and handleAction ignores every
     * action.
     */
    public volatile boolean isReady;

    /**
     * Its current networkType is added as nt to each event's extJson by onEvent.
     */
    public final NetworkMonitor networkHelper;

    /**
     * Set by onDeviceIdUpdated and cleared by the next onRegisterComplete, which then skips its
     * config fetch.
     */
    public boolean suppressNextRefresh;

    /**
     * Filtered header copy replaced by refreshHeaderCache. Each refresh builds a new object, so a
     * reader keeps a consistent copy.
     */
    public static volatile JSONObject cachedHeader = null;

    /**
     * Name lookup maps where only key presence matters. V1 keys are the event and its label joined
     * together; V3 keys are event names. realTimeEvents names the v3 events that may be sent at
     * once; it is loaded from preferences and replaced by applyConfig.
     */
    public final ConcurrentHashMap<String, String> blockedEventsV1;
    public final ConcurrentHashMap<String, String> blockedEventsV3;
    public final ConcurrentHashMap<String, String> realTimeEvents;

    /**
     * The filter runs only while eventFilterLevel is above 0. The level is read from preferences
     * in restoreSessionStats and sent with requests by fillKeyIv.
     */
    public static volatile EventFilter eventFilterer;
    public static volatile int eventFilterLevel = 0;
    /**
     * Per-session counters, reset to 0 when ensureSession opens a session. Events in category
     * event_v3 draw from the first and all others from the second; addEventIndex also draws from
     * the v3 counter.
     */
    public final AtomicLong eventV3Counter;
    public final AtomicLong eventV1Counter;

    /**
     * lastConfigTime marks the last applied config, or the last 5xx reply; lastQueryTime marks the
     * start of the last request. configInProgress stops fetchConfig from starting a second request
     * until sendConfigRequest clears it.
     */
    public volatile long lastConfigTime;
    public volatile long lastQueryTime;
    public volatile boolean configInProgress;

    /**
     * Loads saved config state first and then starts the reaper thread; most header and session
     * setup happens later on that thread.
     */
    public AppLog(Context ctx) {
        configFetched = false;
        allowPushList = new HashSet<>();
        oldImageSampleAllowed = false;
        sendingFlag = new AtomicBoolean();
        // Defaults: a 30 s session gap, a 60 s batch gap and a 6 h (21600000 ms) config gap, kept
        // until saved or server values replace them.
        sessionInterval = 30000L;
        batchEventInterval = 60000L;
        fetchInterval = 21600000L;
        sendLaunchTimely = 1;
        httpMonitorPort = 0;
        timeSyncInfo = null;
        new Random();

        successCount = new AtomicInteger();
        failureCount = new AtomicInteger();
        imageSamples = new LinkedList<>();
        lastFlushTime = System.currentTimeMillis();

        lastConfigTime = 0L;
        lastQueryTime = 0L;
        configInProgress = false;
        blockedEventsV1 = new ConcurrentHashMap<>();
        blockedEventsV3 = new ConcurrentHashMap<>();
        realTimeEvents = new ConcurrentHashMap<>();
        eventV3Counter = new AtomicLong();
        eventV1Counter = new AtomicLong();
        HeaderHelper.sdkVersion = "2.15.0";

        context = ctx.getApplicationContext();
        DeviceRegisterManager.appContext = context.getApplicationContext();
        header = new JSONObject();
        try {
            HostInfo info = hostInfo;
            if (info != null) {
                appVersionCode = info.getVersionCode();
            }
            long now = System.currentTimeMillis();
            SharedPreferences pref =
                    context.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE);
            lastConfigVersion = pref.getInt(configLastConfigVersion, 0);
            // The saved config time is reused only when it was stored by this app version. A time
            // later than now, such as after the clock moved back, is clamped to now so the
            // fetchConfig gap cannot stay shut.
            if (lastConfigVersion == appVersionCode) {
                long configTime = pref.getLong(configLastConfigTime, 0L);
                lastConfigTime = configTime <= now ? configTime : now;
            }
            try {
                String value = pref.getString(configAllowPushListKey, null);
                if (value != null) {
                    // The set is rebuilt under configLock, the same lock applyConfig takes.
                    synchronized (configLock) {
                        parseIntSet(allowPushList, new JSONArray(value));
                    }
                }
            } catch (Exception exc) {
                Logger.w(TAG, "load allow_push_list exception: " + exc);
            }
            oldImageSampleAllowed =
                    pref.getBoolean(configAllowOldImageSampleKey, false);
            try {
                // Restores the names saved by applyConfig. Empty names are skipped, and a parse
                // failure keeps the names added up to that point.
                String events =
                        pref.getString(configRealtimeEventsKey, null);
                if (!StringUtils.isEmpty(events)) {
                    JSONArray array = new JSONArray(events);
                    if (array.length() > 0) {
                        int imax = array.length();
                        for (int i = 0; i < imax; i++) {
                            String event_name = array.getString(i);
                            if (!StringUtils.isEmpty(event_name)) {
                                realTimeEvents.put(event_name, "timely");
                            }
                        }
                    }
                }
            } catch (Throwable exc) {
                exc.printStackTrace();
            }
        } catch (Exception exc) {
            // ignore
        }
        eventV3Counter.set(0L);
        eventV1Counter.set(0L);
        forbidReportPhoneDetail =
                context.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE).getInt(
                        configForbidReportPhoneDetailInfo, 0) > 0;
        // Accepting events right away lets actions queue while the thread is still setting up; the
        // thread later overwrites this value.
        isReady = true;
        // The thread starts before networkHelper is assigned. onEvent reaches networkHelper only
        // through instance, and getInstance sets instance after this constructor returns.
        new ActionReaperThread().start();
        networkHelper = new NetworkMonitor(context);
    }

    /**
     * Posts data to each config host in turn and returns true only when a reply carries magic_tag
     * ss_app_log and message success. The first host that gives a non-empty body ends the loop,
     * whatever that body says. An exception from a post leaves the loop for the catch, so later
     * hosts are not tried.
     */
    public static boolean updateConfig(AppLog al, String data){
        boolean success = false;
        try{
            Logger.d(TAG, "app_log_config: " + data);
            byte[] array = data.getBytes("UTF-8");

            String[] hosts = appConfig.configHosts;
            if (hosts != null && hosts.length != 0) {
                for (String host : hosts) {
                    String url = StringBuilderUtils.buildUrl(host, true);
                    url = StringBuilderUtils.appendParams(url, StringBuilderUtils.CONFIG_PARAMS);
                    // Each attempt gets a fresh copy of the bytes, so the encrypted call cannot
                    // alter what the plain fallback sends from array.
                    byte[] cdata = array.clone();
                    if (al.context != null && isSendAllowed()) {
                        boolean exception = false;
                        try {
                            data = StringBuilderUtils.postEncrypted(url, cdata, al.context, false, null, requestHeaders, false, true);
                        } catch (RuntimeException exc) {
                            exception = true;
                        }
                        // A RuntimeException from the encrypted path falls back to a plain post of
                        // the same bytes; other exceptions go straight to the outer catch.
                        if (exception) {
                            data = StringBuilderUtils.postWithHeaders(url, array, true, "application/octet-stream;tt-data=b", false, requestHeaders, false, true);
                        }
                    } else {
                        data = StringBuilderUtils.postWithHeaders(url, array, true, "application/octet-stream;tt-data=b", false, requestHeaders, false, true);
                    }

                    if (data != null && data.length() != 0) {
                        JSONObject res = new JSONObject(data);
                        String magic_tag = res.optString("magic_tag");
                        String msg = res.optString("message");
                        if ("ss_app_log".equals(magic_tag) && "success".equals(msg)) {
                            success = true;
                        }
                        break;
                    }
                }
            }
        }catch (Throwable e){
            if (e instanceof CommonHttpException) {
                int statusCode = ((CommonHttpException) e).getResponseCode();
                // Example: a 503 at time T blocks real-time sends in handleAction until T +
                // 900000.
                if (statusCode >= 500 && statusCode < 600) {
                    al.lastRealTimeCheck = System.currentTimeMillis();
                }
            }

            Logger.w(TAG, "updateConfig exception: " + e);
        }
        return success;
    }

    /**
     * Runs the legacy upload at most once per cMinUploadInterval, and only when the network is
     * available. Until ActionReaperThread.onNetworkReady has fired, it only records
     * pendingNetworkCheck and returns, and that callback calls it again later.
     */
    public static void flushIfDue(Context ctx) {
        if (!networkReady) {
            synchronized (AppLog.class) {
                if (!networkReady) {
                    pendingNetworkCheck = true;
                    return;
                }
            }
        }
        pendingNetworkCheck = false;
        long now = System.currentTimeMillis();
        // Example: last upload at 0 and now at 600000 ms gives 600000 < 900000, so nothing is
        // sent; at 900000 or later the upload goes ahead.
        if (now - lastUploadTime < cMinUploadInterval) return;
        if (!NetworkUtils.isNetworkAvailable(ctx)) return;
        lastUploadTime = now;// 无论上传有无成功，都置为检查时间，这样才能确保下次循环至少过15分钟才继续上传

        LegacyEventSender.upload(ctx, appConfig.reportHosts, limitAdTracking, allowOldImageSample);
    }

    /**
     * Accepts 10 s to 5 min inclusive: 10000 and 300000 pass and 9999 fails. The -1 default of
     * batchIntervalOverride also fails, which is how no override is expressed.
     */
    public static boolean isValidBatchInterval(long v) {
        return v >= 10000L && v <= 300000L;
    }

    /**
     * lastUploadTime is stamped by flushIfDue, networkReady is set by onNetworkReady, and
     * pendingNetworkCheck remembers a flush requested before the network was ready.
     */
    public static long lastUploadTime = 0L;
    public static volatile boolean networkReady = false;
    public static volatile boolean pendingNetworkCheck = false;

    /**
     * Replaces the set's contents with the array's values above 0: zero and negative values are
     * skipped, duplicates collapse, and a null set is left alone. A non-integer entry throws
     * JSONException after the set was cleared, leaving only the values read before it.
     */
    public void parseIntSet(HashSet<Integer> set, JSONArray blockArray)
            throws JSONException {
        if (set != null) {
            set.clear();
            // load allow push list
            int n = blockArray.length();
            for (int i = 0; i < n; i++) {
                int v = blockArray.getInt(i);
                if (v > 0) {
                    set.add(v);
                }
            }
        }
    }

    /**
     * Cap on image samples kept in memory, written per flush and restored per session.
     */
    private static final int cMaxSamplesPerCategory = 5;

    /**
     * 3-minute query gap that fetchConfig uses when lastConfigVersion equals appVersionCode;
     * otherwise the gap is 60000.
     */
    private static final int cQueryConfigIntervalIfNewVersion = 180000;

    /**
     * Default that ensureSession gives sessionSampleLimit while that is 0 or below.
     */
    private static final int cMaxSessionCntByBatch = 6;

    /**
     * Batch interval used when none was saved.
     */
    private static final long cMinReportBatchInterval = 60000L;
    /**
     * Fixed batch interval that wins over config and saved values whenever isValidBatchInterval
     * accepts it.
     */
    public static long batchIntervalOverride = -1L;

    /**
     * Queues a typed JSON log for storage with the current session. An empty type, a null or empty
     * log, or a missing instance drops the call. When the event debugger is on, log_type is
     * written into the caller's own object before it is queued, so the stored JSON includes it
     * too.
     */
    public static void recordMiscLog(String type, JSONObject log) {
        if (!StringUtils.isEmpty(type) && log != null && log.length() > 0) {
            final AppLog al = instance;
            if (al != null) {
                try {
                    if (EventDebugger.getInstance().enabled) {
                        log.put("log_type", type);
                        JSONArray array = new JSONArray();
                        array.put(log);
                        EventDebugger.getInstance().onMiscLog("log_data", array);
                    }
                } catch (Exception ignored) {
                }
                final ActionMessage action = new ActionMessage(ActionQueueType.SAVE_MISC_LOG);
                action.tag = type;
                action.payload = log;
                al.enqueueAction(action);
            }
        }
    }

    /**
     * Acts only when the id changes, either clearing a set id or setting a different non-empty
     * one. Example: stored "a" and new null clears it; new "a" does nothing; stored null and new
     * "" does nothing. The static copy changes at once, and the header follows later through
     * UPDATE_USER_UNIQUE_ID.
     */
    public static void updateUserUniqueId(String id) {
        if ((TextUtils.isEmpty(id) && !TextUtils.isEmpty(uniqueId)) ||
                (!TextUtils.isEmpty(id) && !TextUtils.equals(id, uniqueId))) {
            uniqueId = id;
            final AppLog al = instance;
            if (al != null) {
                final ActionMessage action = new ActionMessage(ActionQueueType.UPDATE_USER_UNIQUE_ID);
                action.payload = id;
                al.enqueueAction(action);
            }
        }
    }

    /**
     * Draws from the same v3 counter that handleAction uses, so indexes given here and to queued
     * v3 events share one sequence within a session; without an instance the json is left
     * unchanged.
     */
    public static void addEventIndex(JSONObject json) {
        if (instance != null) {
            long index = instance.eventV3Counter.getAndIncrement();
            try {
                json.put("tea_event_index", index);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null until an AppLog instance exists, even if DeviceRegisterManager already holds an
     * id.
     */
    @Deprecated
    public static String getDeviceId() {
        final AppLog al = instance;
        if (al == null) {
            return null;
        }
        return DeviceRegisterManager.getDeviceId();
    }

    /** The device id, by the short name the app's callers use. */
    public static String r() {
        return getDeviceId();
    }

    @Deprecated
    public static String getInstallId() {
        final AppLog al = instance;
        if (al == null) {
            return null;
        }
        return DeviceRegisterManager.getInstallId();
    }

    public static String getUserId() {
        return String.valueOf(userId.get());
    }

    /**
     * Adds DeviceRegisterManager's common params and user_id to params, but only once an instance
     * exists; the instance is read under configLock, the lock getInstance creates it under.
     */
    public static void addUserId(Map<String, String> params) {
        final AppLog al;
        synchronized (configLock) {
            al = instance;
        }
        if (al == null) {
            return;
        }
        DeviceRegisterManager.putCommonParams(params);

        String id = getUserId();
        if(id != null){
            params.put("user_id", id);
        }
    }

    /** The current session's value, null while there is none. */
    public static String getSessionId() {
        final AppLog al = instance;
        ChatAttendeeItemModel session = al == null ? null : al.currentSession;
        return session == null ? null : session.value;
    }

    public static String getUniqueId() {
        return uniqueId;
    }

    public static String getAbSdkVersion() {
        return abSdkVersion;
    }

    /**
     * The three checks share one pattern: with no reportPolicy installed they return true,
     * otherwise the policy decides. isSendAllowed picks the encrypted posts, and isEventAllowed
     * switches on the block-list checks in onEvent.
     */
    public static boolean isReportAllowed() {
        ReportPolicy policy = reportPolicy;
        if (policy != null) {
            return policy.allowsReport();
        }
        return true;
    }

    public static boolean isSendAllowed() {
        ReportPolicy policy = reportPolicy;
        if (policy != null) {
            return policy.allowsSend();
        }
        return true;
    }

    public static boolean isEventAllowed() {
        ReportPolicy policy = reportPolicy;
        if (policy != null) {
            return policy.allowsEvent();
        }
        return true;
    }

    public static String formatTime(long time) {
        return dateFormat.format(new Date(time));
    }

    // Adds the event filter level and, when sending is allowed, a fresh key/iv pair for an encrypted response.
    public static String[] fillKeyIv(JSONObject json, boolean skipFilter) {
        String[] keyIv = null;
        try {
            boolean filtered;
            // Example: eventFilterLevel 2 with skipFilter false adds event_filter 2 and, if
            // sending is allowed, key and iv from a new pair. Level 0 or skipFilter true adds
            // nothing and returns null; a pair that fails isValidKeyIv is returned but not
            // written.
            if (skipFilter || eventFilterLevel <= 0) {
                filtered = false;
            } else {
                json.put("event_filter", eventFilterLevel);
                filtered = true;
            }
            if (filtered && isSendAllowed()) {
                keyIv = LegacyEventSender.createKeyIv();
                if (LegacyEventSender.isValidKeyIv(keyIv)) {
                    json.put("key", keyIv[0]);
                    json.put("iv", keyIv[1]);
                }
            }
        } catch (JSONException e) {
            Logger.e(TAG, "fillKeyIvForEncryptResp", e);
        }
        return keyIv;
    }

    /**
     * Checks and stamps one event, then queues it as an EVENT action; session attachment, indexing
     * and storage happen later in handleAction. The event is dropped for an empty category or
     * event, before the instance is ready, on a block-list hit, or when the filter rejects a v3
     * event. Every drop except the filter rejection is reported through EventMonitor.
     */
    public static void onEvent(String category, String event, String label, long value, long extValue, boolean realTime, JSONObject extJson) {
        // This changes the caller's extJson: ab_sdk_version is added only when the key is missing.
        if (extJson != null && !extJson.has("ab_sdk_version") && !TextUtils.isEmpty(abSdkVersion)) {
            try {
                extJson.put("ab_sdk_version", abSdkVersion);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final AppLog al = instance;
        if (al == null) {
            AttendeeListBinding cache = AttendeeListBinding.getInstance();
            synchronized (cache.pendingEvents) {
                // Caps the pending list: at 201 entries the oldest is removed before the add, so
                // adding here keeps it at 201.
                if (cache.pendingEvents.size() > 200) {
                    cache.pendingEvents.poll();
                    EventMonitor.report(1, 1, null);
                }
                cache.pendingEvents.add(cache.new PendingEvent(category, event, label, value, extValue, realTime, extJson));
            }
            Logger.w(TAG, "null context when onEvent");
            return;
        }

        if (StringUtils.isEmpty(category) || StringUtils.isEmpty(event)) {
            EventMonitor.report(1, 0, null);
            return;
        }

        if (!al.isReady) {
            EventMonitor.report(1, 3, null);
            return;
        }

        try {
            if (isEventAllowed()) {
                // The category is matched case-insensitively. V3 events are blocked by event name
                // and all others by event followed by label; for example event click with label
                // btn is looked up as clickbtn.
                if ("event_v3".equalsIgnoreCase(category)) {
                    ConcurrentHashMap<String, String> blockedEvents;
                    blockedEvents = al.blockedEventsV3;

                    if (blockedEvents != null && blockedEvents.size() > 0 && !StringUtils.isEmpty(event) && blockedEvents.containsKey(event)) {
                        EventMonitor.report(1, 2, null);
                        return;
                    }
                } else {
                    ConcurrentHashMap<String, String> blockedEvents;
                    blockedEvents = al.blockedEventsV1;

                    String tag = event;
                    if (!StringUtils.isEmpty(label)) {
                        tag += label;
                    }
                    if (blockedEvents != null && blockedEvents.size() > 0 && blockedEvents.containsKey(tag)) {
                        Logger.d(TAG, "hit block event v1");
                        EventMonitor.report(1, 2, null);
                        return;
                    }
                }
            }
            // The filter runs even when isEventAllowed is false, but only for v3 events while the
            // level is positive.
            if (eventFilterLevel > 0 && "event_v3".equalsIgnoreCase(category)) {
                EventFilter filter = eventFilterer;
                if (filter != null && !filter.accept(event, extJson)) {
                    return;
                }
            }
        } catch (Throwable ex) {//防在onEvent异常
        }

        WebViewLoader t = new WebViewLoader();
        t.category = category;
        t.tag = event;
        t.label = label;
        t.value = value;
        t.extValue = extValue;

        // When the network type is known, an extJson is created if needed, so an event sent
        // without one still carries nt.
        NetworkUtils.NetworkType nt = al.networkHelper.networkType;
        if (nt != null) {
            if (extJson == null) {
                extJson = new JSONObject();
            }
            try {
                extJson.put("nt", nt.getValue());
            } catch (Exception ignored) {
            }
        }
        t.userId = userId.get();
        // A caller can fix the event time through this reserved key. It is removed from extJson so
        // it is not sent as a parameter, and an unreadable value falls back to now.
        if (extJson != null && extJson.has("event_v3_reserved_field_time_stamp")) {
            try {
                t.timestamp = extJson.getLong("event_v3_reserved_field_time_stamp");
            } catch (Throwable ignored) {
                ignored.printStackTrace();
                t.timestamp = System.currentTimeMillis();
            }
            extJson.remove("event_v3_reserved_field_time_stamp");
        } else {
            t.timestamp = System.currentTimeMillis();
        }

        if (extJson != null) {
            try {
                // Another thread may change extJson while it is serialized. One retry is made, and
                // a second failure becomes a RuntimeException naming the event and label.
                t.extJson = extJson.toString();
            } catch (ConcurrentModificationException ctx) {
                try {
                    t.extJson = extJson.toString();
                } catch (Throwable ee) {
                    throw new RuntimeException("ext json exception tag: " + event + ", label: " + label, ee);
                }
            }
        }

        // An oversized payload is only reported; the event is still queued.
        if (t.extJson != null && t.extJson.length() > 50000) {
            EventMonitor.report(5, 0, new Object[]{ category, event, label, t.extJson.length()  });
        }

        t.realTime = realTime;
        // skipRealTime starts false so handleAction may try the immediate path for this event.
        t.skipRealTime = false;

        if (Logger.debug()) {
            StringBuilder sb = new StringBuilder();
            sb.append("onEvent ").append(category).append(" ").append(event).append(" ");
            sb.append(label);
            if (value != 0 || extValue != 0 || extJson != null) {
                sb.append(" ").append(value);
            }
            if (extValue != 0 || extJson != null) {
                sb.append(" ").append(extValue);
            }
            if (extJson != null) {
                sb.append(" ").append(extJson);
            }
            Logger.v(TAG, sb.toString());
        }

        try {
            if (EventDebugger.getInstance().enabled) {
                EventDebugger.getInstance().onEvent(category, event, label, value, extValue, t.userId, t.timestamp, extJson);
            }
        } catch (Exception ignored) {
        }

        final ActionMessage action = new ActionMessage(ActionQueueType.EVENT);
        action.payload = t;
        al.enqueueAction(action);
    }

    /**
     * Single consumer of actionQueue and the listener for DeviceRegisterManager. run sets up the
     * sender, header, last session and LogReaper in that order, then loops forever. Each round
     * takes at most one action, handles it, and asks fetchConfig for a config, which its own time
     * gates mostly skip.
     */
    public class ActionReaperThread extends PthreadThread
            implements DeviceRegisterManager.Listener {

        /**
         * True right after an action was handled. The next empty wait then times out after
         * sessionInterval so checkSessionTimeout can close an idle session, and after that the
         * wait has no limit.
         */
        public boolean waitForEvents;

        public ActionReaperThread() {
            super("ActionReaper");
        }

        @Override
        public void onDeviceIdUpdated(String deviceId, String installId) {
            final ActionMessage action = new ActionMessage(ActionQueueType.DEVICE_ID_UPDATE);
            JSONObject didjson = new JSONObject();
            try {
                didjson.put("device_id", deviceId);
                didjson.put("install_id", installId);
                action.payload = didjson;
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
            enqueueAction(action);
            suppressNextRefresh = true;
        }

        @Override
        public void onRegisterComplete(boolean oldDeviceId, boolean oldIid) {
            if (suppressNextRefresh) {
                suppressNextRefresh = false;
                return;
            }
            if (oldDeviceId) {
                fetchConfig(false, true, oldIid);
            }
        }

        @Override
        public void onNetworkReady(boolean connected) {
            networkReady = true;
            if (pendingNetworkCheck) {
                flushIfDue(context);
            }
        }

        @Override
        public void run() {
            // Registered first so id updates made during setup queue DEVICE_ID_UPDATE actions,
            // which the loop handles once it starts.
            DeviceRegisterManager.addListener(this);

            boolean start = false;
            try {
                try {

                    // A sender setup failure is logged and setup continues. When Logger.debug() is
                    // on, it is rethrown instead and aborts the whole setup.
                    LegacyEventSender.init(context, forbidReportPhoneDetail,
                            new ResultCallback(AppLog.this), debugMode, isFirstLaunch, limitAdTracking);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (Logger.debug()) {
                        throw ex;
                    }
                }

                // fillDeviceInfo's result decides isReady; with false, onEvent and handleAction
                // drop everything.
                isReady = fillDeviceInfo(header, context);
                // restoreSessionStats runs before LogReaper is built because it loads
                // batchEventInterval, which is read below. It also needs the reloaded session to
                // match the saved image stats.
                currentSession = TeamListState.getInstance(context).loadLastSession(0L);
                restoreSessionStats(currentSession);
                // A resumed session gets a SessionStartTask carrying its row id for LogReaper.
                if (currentSession != null) {
                    Logger.i(TAG, "start with last session " + currentSession.value);
                    SessionStartTask startSession =
                            new SessionStartTask();
                    startSession.sessionId = currentSession.id;
                    enqueueTask(startSession);
                }

                try {
                    Bundle bundle = new Bundle();
                    synchronized (customBundle) {
                        bundle.putAll(customBundle);
                    }
                    if(bundle.size() > 0) {
                        JSONObject customJson = new JSONObject();
                        for (String key : bundle.keySet()) {
                            customJson.put(key, bundle.get(key));
                        }
                        header.put("custom", customJson);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }

                // The LogReaper gets its own copy of the header restricted to
                // headerKeys. Later header changes reach it only through updateHeader.
                JSONObject tmpHeader = new JSONObject(header, headerKeys);
                uploader = new LogReaper(context, tmpHeader, taskQueue, sendingFlag, sessionListeners, currentSession, blockedEventsV1, blockedEventsV3);
                LogReaper reaper = uploader;
                // The saved or default batch interval becomes both LogReaper's base interval and
                // its next wait.
                long interval = reaper.batchInterval = batchEventInterval;
                reaper.nextInterval.set(interval);
                uploader.sendLaunchTimely = sendLaunchTimely;
                uploader.start();
                // With a positive filter level, saved filter rules are reused only when they came
                // from this app version. Otherwise lastConfigTime is zeroed so the config gap does
                // not hold back the next fetchConfig call.
                if (eventFilterLevel > 0) {
                    if (lastConfigVersion == appVersionCode) {
                        eventFilterer = EventFilter.load(context);// load levels
                    } else {
                        lastConfigTime = 0L;
                        eventFilterer = EventFilter.fromConfig(context, null);
                    }
                }

                start = true;
            } catch (Exception ex) {
                Logger.w(TAG, "failed to start LogReaper: " + ex);
            }

            // If setup failed the thread ends here, and no queued action is handled after that;
            // enqueueAction keeps trimming the queue to MAX_ACTION_CACHE.
            if (!start) {
                Logger.w(TAG, "can not setup LogReaper");
                return;
            }
            // Publishes the finished header, then closes the restored session at once if it has
            // been paused longer than sessionInterval.
            AppLog.this.refreshHeaderCache();

            checkSessionTimeout();
            while (true) {
                ActionMessage action = null;
                // The queue is checked again after waking, because a timed wait can return with
                // nothing queued.
                synchronized (actionQueue) {
                    if (actionQueue.isEmpty()) {
                        try {
                            if (waitForEvents) {
                                actionQueue.wait(sessionInterval);
                            } else {
                                actionQueue.wait();
                            }
                        } catch (InterruptedException ignored) {
                        }
                        if (!actionQueue.isEmpty()) {
                            action = actionQueue.poll();
                        }
                    } else {
                        action = actionQueue.poll();
                    }
                }
                if (action != null) {
                    handleAction(action);
                    waitForEvents = true;
                } else if (waitForEvents) {
                    waitForEvents = false;
                    checkSessionTimeout();
                }

                // Called on every round; fetchConfig returns early unless its gaps have passed,
                // and with interval true the request runs on a thread of its own.
                fetchConfig(true, false, false);
            }
        }
    }

    /**
     * One image-load record. flushSessionStats stores networkType, time and timestamp as the
     * event's value, extValue and timestamp, and PAGE_END saves them under networktype, time and
     * timestamp in stats_value.
     */
    public static class ImageSample {
        public final String url;
        public final int networkType;
        public final long time;
        public final long timestamp;

        public ImageSample(String url, int networkType, long time, long timestamp) {
            this.url = url;
            this.networkType = networkType;
            this.time = time;
            this.timestamp = timestamp;
        }
    }

    /**
     * Queue item whose type picks the handleAction case. tag carries a misc-log type, or for
     * CONFIG_UPDATE the oldIid flag as text. timestamp is the event time for page actions and an
     * on/off flag for the child-mode actions, where above 0 means on. payload's expected class
     * depends on type, and in most cases a mismatch makes the case do nothing.
     */
    public static class ActionMessage {
        public final ActionQueueType type;
        public String tag;
        public long timestamp;
        public Object payload;

        public ActionMessage(ActionQueueType type) {
            this.type = type;
        }
    }

    public static class SessionInfo {
        public String name;
        public int level;

        public SessionInfo(String name, int level)
        {
            this.name = name;
            this.level = level;
        }
    }

    /**
     * Only onSessionStart is called in this class, from ensureSession with the new row id; the
     * list of listeners is also passed to LogReaper.
     */
    public interface SessionListener {
        void onSessionStart(long sessionId);

        void onPageEvent(long sessionId, String name, JSONObject data);

        void onEventLog(long sessionId, String name, JSONObject data);
    }

    public interface ReportPolicy {
        boolean allowsReport();

        boolean allowsSend();

        boolean allowsEvent();
    }

    /**
     * nativeInt mirrors each constant's position, 0 to 17. handleAction switches on the constant,
     * and API_SAMPLE and SAVE_ANR_TAG fall through to its default.
     */
    public enum ActionQueueType {
        PAGE_START(0),
        PAGE_END(1),
        EVENT(2),
        IMAGE_SAMPLE(3),
        CONFIG_UPDATE(4),
        API_SAMPLE(5),
        UA_UPDATE(6),
        SAVE_ANR_TAG(7),
        SAVE_DNS_REPORT(8),
        SAVE_MISC_LOG(9),
        DEVICE_ID_UPDATE(10),
        CUSTOMER_HEADER_UPDATE(11),
        UPDATE_GOOGLE_AID(12),
        UPDATE_APP_LANGUAGE_REGION(13),
        CLEAR_WHEN_SWITCH_CHILD_MODE(14),
        RESET_WHEN_SWITCH_CHILD_MODE(15),
        FLUSH_EVENT(16),
        UPDATE_USER_UNIQUE_ID(17);

        public final int nativeInt;

        ActionQueueType(int v) {
            this.nativeInt = v;
        }
    }

    /**
     * At the cap the oldest action is dropped to make room, so a flood keeps the newest 2000;
     * notify wakes the single consumer thread.
     */
    public void enqueueAction(ActionMessage action) {
        synchronized (actionQueue) {
            if (actionQueue.size() >= MAX_ACTION_CACHE) {
                actionQueue.poll();// 防OOM
            }
            actionQueue.add(action);
            actionQueue.notify();
        }
    }

    /**
     * Same drop-oldest cap for LogReaper's queue. Stamping lastFlushTime here means wakeSender
     * will not notify again within 60 s of any queued task.
     */
    public void enqueueTask(ReactionPanel2 task) {
        lastFlushTime = System.currentTimeMillis();
        synchronized (taskQueue) {
            if (taskQueue.size() >= MAX_TASK_CACHE) {
                taskQueue.poll();
            }
            taskQueue.add(task);
            taskQueue.notify();
        }
    }

    /**
     * Minimum gap between two notifications from wakeSender.
     */
    private static final int cFlushSessionInterval = 60000;
    public static int sessionSampleLimit;
    /**
     * Start time of the previous sendConfigRequest; a new request within cMinConfigRequestInterval
     * of it counts as a recent retry.
     */
    public static volatile long lastConfigRequestTime;
    private static final long cMinConfigRequestInterval = 600000L;// 600s
    private static final long cMinUploadInterval = 900000L;// 15min

    private final static int MAX_ACTION_CACHE = 2000;
    private final static int MAX_TASK_CACHE = 2000;

    /**
     * Lazily creates the singleton under configLock. When Logger.debug() is on, a call before
     * initCalled is set throws. The constructor starts the reaper thread, so the first call also
     * does that.
     */
    public static AppLog getInstance(Context ctx) {
        if (!initCalled && Logger.debug()) {
            throw new RuntimeException("please call after init");
        }
        synchronized (configLock) {
            if (instance == null) {
                instance = new AppLog(ctx);
                if (Logger.debug()) {
                    Logger.d("Process", " AppLog = " + instance.toString() + " pid = " + String.valueOf(android.os.Process.myPid()));
                }
            }
        }
        return instance;
    }

    /**
     * Nudges LogReaper at most once per cFlushSessionInterval. Example: with lastFlushTime at 0, a
     * call at 45000 does nothing, while a call at 61000 notifies and moves lastFlushTime to 61000.
     */
    public void wakeSender() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastFlushTime > cFlushSessionInterval) {
            lastFlushTime = curTime;
            synchronized (taskQueue) {
                taskQueue.notify();
            }
        }
    }

    /**
     * Reuses the current session or opens a new one dated now. A new one is needed when none
     * exists, when a paused session has been idle for sessionInterval, or when a page action meets
     * a non-page session. Example: paused at 100000 with a 30000 gap, an event at 131000 opens a
     * new session. Opening saves the old stats, resets both counters, writes a session row,
     * notifies listeners and queues a FlushTask.
     */
    public void ensureSession(long now, boolean nonPage) {
        TeamListState db =
                TeamListState.getInstance(context);
        ChatAttendeeItemModel old = currentSession;
        boolean createNew = old == null
                || (!old.active && now - old.pauseTime >= sessionInterval)
                || (old.nonPage && !nonPage);
        if (!createNew) {
            // A non-page call reuses the session without touching active or pauseTime, so an event
            // does not reactivate a paused page session.
            if (!nonPage) {
                old.active = true;
                old.pauseTime = now;
            }
            return;
        }
        flushSessionStats();
        ChatAttendeeItemModel session = new ChatAttendeeItemModel();
        session.value = UUID.randomUUID().toString();
        session.timestamp = now;
        if (instance != null) {
            instance.eventV3Counter.set(0L);
            instance.eventV1Counter.set(0L);
        }
        // The counters were just reset, so the session row records index 0 and the first v3 event
        // after it gets 1.
        session.eventIndex = eventV3Counter.getAndIncrement();
        session.pauseTime = session.timestamp;
        session.appVersion = HeaderHelper.appVersion;
        session.versionCode = HeaderHelper.getVersionCode();
        session.nonPage = nonPage;
        if (!nonPage) {
            session.active = true;
        }
        long sid;
        synchronized (db) {
            SQLiteDatabase database = db.db;
            if (database != null && database.isOpen()) {
                ContentValues values = new ContentValues();
                values.put("value", session.value);
                values.put("timestamp", Long.valueOf(session.timestamp));
                values.put("duration", Integer.valueOf(0));
                values.put("non_page", Integer.valueOf(session.nonPage ? 1 : 0));
                values.put("app_version", session.appVersion);
                values.put("version_code", Integer.valueOf(session.versionCode));
                values.put("event_index", Long.valueOf(session.eventIndex));
                // A failed insert gives -1, which leaves currentSession null, and handleAction
                // then drops the event it was opening the session for.
                sid = db.db.insert("session", null, values);
            } else {
                Logger.w(TAG, "db not establish and open");
                sid = -1L;
            }
        }
        if (sid > 0) {
            session.id = sid;
            currentSession = session;
            Logger.i(TAG, "start new session " + session.value);
            // start new session
            if (sessionListeners != null) {
                synchronized (sessionListeners) {
                    for (SessionListener listener : sessionListeners) {
                        listener.onSessionStart(sid);
                    }
                }
            }
        } else {
            currentSession = null;
        }

        if (old != null || currentSession != null) {
            FlushTask flush = new FlushTask();
            // 如果old为null（第一次启动），则只发送currentSession
            flush.oldSession = old;
            // sessionSampleLimit gets its default of cMaxSessionCntByBatch here while it is 0 or
            // below.
            if (sessionSampleLimit <= 0) {
                sessionSampleLimit = cMaxSessionCntByBatch;
            }
            ChatAttendeeItemModel started = currentSession;
            // A new page session is sent with the flush, while a new non-page session is not.
            if (started != null && !started.nonPage) {
                flush.newSession = started;
            }
            enqueueTask(flush);
        }
    }

    /**
     * Preference keys written by applyConfig and the constructor's reads.
     */
    private static final String configLastConfigTime = "app_log_last_config_time";
    private static final String configAllowPushListKey = "allow_push_list";
    private static final String configAllowOldImageSampleKey = "allow_old_image_sample";
    private static final String configLastConfigVersion = "app_log_last_config_version";
    private static final String configForbidReportPhoneDetailInfo = "forbid_report_phone_detail_info";
    private static final String configRealtimeEventsKey = "real_time_events";

    /**
     * Starts a config request when the header holds a valid device id and an install id, the
     * network is up, no request is running and the time gates allow. An unforced call needs
     * configInterval since lastConfigTime and queryInterval since lastQueryTime. A forced call
     * waits out queryInterval only when the last query came after the last applied config.
     * interval true moves the request to a new thread; false runs it on the caller.
     */
    public final void fetchConfig(boolean interval, boolean forceUpdate, final boolean oldIid) {
        if (configInProgress) {
            return;
        }
        JSONObject nowHeader = header;
        if (nowHeader == null) {
            return;
        }

        if (StringBuilderUtils.isInvalidDeviceId(nowHeader.optString("device_id", null))) {
            return;
        }
        if (StringUtils.isEmpty(header.optString("install_id", null))) {
            return;
        }
        final long now = System.currentTimeMillis();
        final long interv = fetchInterval;
        // Example: fetchInterval 21600000, matching versions, not a first launch and launchTime 0
        // give a queryInterval of 180000 and a configInterval of 21600000. The gap doubles to
        // 43200000 only for a negative launchTime with matching versions and no first launch.
        boolean newVer = lastConfigVersion == appVersionCode;
        long queryInterval = newVer ? cQueryConfigIntervalIfNewVersion
                : 60000L;
        long configInterval = isFirstLaunch || launchTime >= 0 || !newVer ? interv
                : 2 * interv;
        if (!forceUpdate) {
            if (now - lastConfigTime < configInterval) {
                return;
            }
            if (now - lastQueryTime < queryInterval) { // 也要判断查询间隔
                Logger.d(TAG, "next query time : "
                        + DateFormat.getDateTimeInstance().format(
                        new Date(lastQueryTime + queryInterval)));
                return;
            }
        } else if (lastQueryTime > lastConfigTime && now - lastQueryTime <
                queryInterval) {
            return;
        }
        try {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return;
            }
            // Stamped before the request so a quick second call falls under queryInterval;
            // configInProgress is cleared at the end of sendConfigRequest.
            lastQueryTime = now;
            configInProgress = true;
            // The request carries a filtered header copy plus the user agent, wrapped with
            // magic_tag and a generation time.
            final JSONObject cheader = new JSONObject(header, headerKeys);
            final String userAgent = HeaderHelper.getUserAgent(context);
            if (!StringUtils.isEmpty(userAgent)) {
                cheader.put("user_agent", userAgent);
            }
            final JSONObject configReq = new JSONObject();
            configReq.put("magic_tag", "ss_app_log");
            configReq.put("header", cheader);
            configReq.put("_gen_time", System.currentTimeMillis());
            final String configString = configReq.toString();
            if (interval) {
                new PthreadThread() {
                    @Override
                    public void run() {
                        sendConfigRequest(configString, oldIid);
                    }
                }.start();
            } else {
                sendConfigRequest(configString, oldIid);
            }
        } catch (Exception exc) {
            // ignore
        }
    }

    /**
     * Synchronized so concurrent callers do not interleave their copies. Readers get a copy
     * limited to headerKeys.
     */
    public final synchronized void refreshHeaderCache() {
        try {
            cachedHeader = new JSONObject(header, headerKeys);
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Sends one config request. A reply tagged ss_app_log is queued as CONFIG_UPDATE so
     * applyConfig runs on the reaper thread, and the return value says whether that happened. A
     * first failure is retried once; a second failure or any 5xx ends the request. A 5xx saves the
     * current time and version as if a config had been applied, so fetchConfig waits a full
     * configInterval before the next try.
     */
    public boolean sendConfigRequest(String configString, boolean oldIid) {
        inConfigRequest.set(Boolean.TRUE);
        boolean success = false;
        try {
            JSONObject configReq = new JSONObject(configString);
            // With a positive filter level this may add event_filter and a key/iv pair, and the
            // pair is passed to postEncrypted for the reply.
            String[] zipKeyIv = fillKeyIv(configReq, false);
            String data = configReq.toString();
            Logger.d(TAG, "app_log_config: " + configString);
            byte[] array = data.getBytes("UTF-8");

            long now = System.currentTimeMillis();
            // Example: previous request at 0 and this one at 300000 gives 300000 < 600000, so the
            // request is marked recent and the plain path appends config_retry=b.
            boolean isRecentRegistered =
                    (now - lastConfigRequestTime) < cMinConfigRequestInterval;

            lastConfigRequestTime = now;
            int network_rounds = 0;
            String response = null;

            while (network_rounds < 2) {
                byte[] cdata = array.clone();
                String finalUrl = StringBuilderUtils.buildUrl("https://log.stats.example/service/2/log_settings/", true);
                finalUrl = StringBuilderUtils.appendParams(finalUrl, StringBuilderUtils.SETTINGS_PARAMS);
                try {
                    // Encrypted first when sending is allowed; a RuntimeException there falls
                    // through to the plain post in the same round.
                    if (context != null && isSendAllowed()) {
                        try {
                            response = StringBuilderUtils.postEncrypted(finalUrl, cdata, context, isRecentRegistered, zipKeyIv, null, false, false);
                            break;
                        } catch (RuntimeException exc1) {
                            // fall back to the plain request below
                        }
                    }
                    if (isRecentRegistered) {
                        finalUrl += "&config_retry=b";
                    }
                    response = StringBuilderUtils.post(finalUrl, array, true, "application/octet-stream;tt-data=b", false, false, false);
                    break;
                } catch (Throwable formerExc) {
                    if (formerExc instanceof CommonHttpException) {
                        int statusCode = ((CommonHttpException) formerExc).getResponseCode();
                        if (statusCode >= 500 && statusCode < 600) {
                            // A server error counts as a finished config round: time and version
                            // are saved, so both this process and the next start wait the full
                            // gap.
                            lastConfigTime = System.currentTimeMillis();
                            lastConfigVersion = appVersionCode;
                            SharedPreferences pref =
                                    context.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = pref.edit();
                            edit.putLong(configLastConfigTime, lastConfigTime);
                            edit.putInt(configLastConfigVersion, lastConfigVersion);
                            edit.commit();
                            throw formerExc;
                        }
                    }
                    // A failure other than 5xx is retried once, and the second one ends the
                    // request.
                    if (network_rounds > 0) {
                        throw formerExc;
                    }
                    network_rounds++;
                }
            }

            if (response != null && response.length() != 0) {
                Logger.v(TAG, "app_log_config response: " + response);
                JSONObject res = new JSONObject(response);
                String magic_tag = res.optString("magic_tag");
                // A reply without the expected magic_tag is ignored, and false is returned.
                if ("ss_app_log".equals(magic_tag)) {
                    ActionMessage configUpdate =
                            new ActionMessage(ActionQueueType.CONFIG_UPDATE);
                    configUpdate.payload = res;
                    configUpdate.tag = String.valueOf(oldIid);
                    enqueueAction(configUpdate);
                    success = true;
                }
            }
        } catch (Throwable ex) {
            Logger.w(TAG, "updateConfig exception: " + ex);
        }
        // Runs after success and failure alike, so fetchConfig can start the next request.
        synchronized (notifyLock) {
            configInProgress = false;
            try {
                notifyLock.notifyAll();
            } catch (Exception exc) {
            }
        }
        inConfigRequest.remove();

        return success;
    }

    /**
     * Applies a config reply on the reaper thread. It first marks the config as applied now for
     * this app version, then takes the server time, then reads each setting from the config
     * object, where an absent object counts as empty. Changed values are copied into LogReaper
     * where it keeps a copy, and saved to SharedPreferences in one commit for the constructor and
     * restoreSessionStats to load next time.
     */
    public void applyConfig(JSONObject res, boolean oldIid) {
        if (res == null) {
            return;
        }
        lastConfigTime = System.currentTimeMillis();
        lastConfigVersion = appVersionCode;

        JSONObject configObj = null;
        try {
            long serverTime = res.optLong("server_time");
            if (serverTime > 0) {
                JSONObject timeSync = new JSONObject();
                timeSync.put("server_time", serverTime);
                // local_time is stored in seconds, and the pair is given to LogReaper as soon as
                // it exists.
                timeSync.put("local_time", System.currentTimeMillis()/1000L);
                timeSyncInfo = timeSync;
                if(uploader != null){
                    uploader.timeSync = timeSyncInfo;
                }
            }
        } catch (Exception exc) {
            // ignore
        }
        configObj = res.optJSONObject("config");
        if (configObj == null) {
            configObj = new JSONObject();
        }

        // The locals hold the new values. Fields change only where they differ, and that decides
        // what is saved.
        String allowPushList = null;
        boolean oldImageSampleAllowed = false;
        try {
            JSONArray allowPushListObj =
                    configObj.optJSONArray("allow_push_list");
            if (allowPushListObj != null) {
                synchronized (configLock) {
                    parseIntSet(this.allowPushList, allowPushListObj);
                }
                allowPushList = allowPushListObj.toString();
            }
        } catch (Exception ignored) {
        }
        boolean kvChanged = false;

        // A number of 1 or more means true and 0 means false; any other value falls back to
        // optBoolean, so a JSON true also works. An absent or null key leaves the local value
        // false, which turns off a setting that was allowed before.
        if (!configObj.isNull("allow_old_image_sample")) {
            int oldAllow = configObj.optInt("allow_old_image_sample",
                    -1);
            if (oldAllow >= 1) {
                oldImageSampleAllowed = true;
            } else if (oldAllow == 0) {
                oldImageSampleAllowed = false;
            } else {
                oldImageSampleAllowed = configObj.optBoolean("allow_old_image_sample",
                        oldImageSampleAllowed);
            }
        }

        boolean imageSampleChanged = false;
        if (oldImageSampleAllowed != this.oldImageSampleAllowed) {
            this.oldImageSampleAllowed = oldImageSampleAllowed;
            imageSampleChanged = true;
        }

        // Seconds from 15 to 300 are accepted and stored in ms; for example 45 becomes 45000.
        // Anything outside that range, including the 0 default, keeps the current gap.
        long sessionIntervalV = configObj.optLong("session_interval", 0L);

        if (sessionIntervalV >= 15L && sessionIntervalV <= 300L) {
            sessionIntervalV *= 1000L;
            if (sessionIntervalV != sessionInterval) {
                this.sessionInterval = sessionIntervalV;
                kvChanged = true;
            }
        }

        // A missing key means 60 s. Example: 30 becomes 30000 and is applied, while 5 becomes 5000
        // and fails isValidBatchInterval. LogReaper gets batchIntervalOverride instead whenever
        // that one is valid.
        sessionIntervalV =
                configObj.optLong("batch_event_interval", 60L) * 1000L;
        if (isValidBatchInterval(sessionIntervalV) && sessionIntervalV != batchEventInterval) {
            this.batchEventInterval = sessionIntervalV;
            if (uploader != null) {
                LogReaper reaper = uploader;
                long interval = isValidBatchInterval(batchIntervalOverride) ?
                        batchIntervalOverride : batchEventInterval;
                reaper.batchInterval = interval;
                reaper.nextInterval.set(interval);
            }
            kvChanged = true;
        }

        // Example: 3600 s gives 3600000 ms and is kept. 600 gives 600000, below the 1800000 floor,
        // and 200000 gives 200000000, above the 172800000 ceiling; both fall back to 21600000.
        sessionIntervalV = configObj.optLong("fetch_interval", 21600L) * 1000;

        if (sessionIntervalV < 1800000L || sessionIntervalV > 172800000L) {
            sessionIntervalV = 21600000L;
        }

        if (sessionIntervalV != fetchInterval) {
            fetchInterval = sessionIntervalV;
            kvChanged = true;
        }

        // An absent key reads as 0, which differs from the default of 1 and is then applied.
        int sendLaunchTimely = configObj.optInt("send_launch_timely");
        if (sendLaunchTimely != this.sendLaunchTimely) {
            this.sendLaunchTimely = sendLaunchTimely;
            if (uploader != null) {
                uploader.sendLaunchTimely = this.sendLaunchTimely;
            }
            kvChanged = true;
        }

        // Only positive ports are taken; 0 or an absent key keeps the current one.
        int monitorPort = configObj.optInt("http_monitor_port");
        boolean portChanged = false;
        if (monitorPort > 0 && monitorPort != httpMonitorPort) {
            httpMonitorPort = monitorPort;
            portChanged = true;
        }

        // Any non-zero value turns register throttling on. RegisterWorker.throttle is static, so
        // the change takes effect at once and is saved for restoreSessionStats.
        boolean throttle = configObj.optInt("device_register_throttle", 0) != 0;
        // true: not call device_register; false: call device_register
        Logger.d(TAG, "get_deviceRegisterThrottle: " + throttle);
        boolean throttleChanged = false;
        if (throttle != RegisterWorker.throttle) {
            Logger.d(TAG, "change_deviceRegisterThrottle: " + RegisterWorker.throttle);
            RegisterWorker.throttle = throttle;
            throttleChanged = true;
        }

        // The filter is rebuilt from each config only while filtering is on.
        if (eventFilterLevel > 0) {
            eventFilterer = EventFilter.fromConfig(context, configObj);
        }
        // -1 when absent, which leaves the stored switch and the headers alone. A value of 0 or
        // more is saved and applied to the master header, the cached copy and LogReaper's header
        // under its lock.
        int forbidReportPhone = configObj.optInt("forbid_report_phone_detail_info", -1);
        SharedPreferences.Editor editor = context.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE).edit();
        if (forbidReportPhone >= 0) {
            editor.putInt(configForbidReportPhoneDetailInfo, forbidReportPhone);
            forbidReportPhoneDetail = forbidReportPhone > 0;
            DeviceRegisterManager.setForbidReportPhoneDetail(forbidReportPhoneDetail);
            HeaderHelper.applyPrivacy(header);
            refreshHeaderCache();
            if (uploader != null) {
                LogReaper reaper = uploader;
                synchronized (reaper) {
                    HeaderHelper.applyPrivacy(reaper.header);
                }
            }
        }

        // The interval values are saved together when any of them changed.
        if (kvChanged) {
            editor.putLong("session_interval", sessionInterval);
            editor.putLong("batch_event_interval", batchEventInterval);
            editor.putLong("fetch_interval", fetchInterval);
            editor.putInt("send_launch_timely", this.sendLaunchTimely);
        }
        if (allowPushList != null) {
            editor.putString(configAllowPushListKey, allowPushList);
        }

        if (imageSampleChanged) {
            editor.putBoolean(configAllowOldImageSampleKey, this.oldImageSampleAllowed);
        }
        if (portChanged) {
            editor.putInt("http_monitor_port", httpMonitorPort);
        }
        if (throttleChanged) {
            Logger.d(TAG, "save_deviceRegisterThrottle: " + throttle);
            editor.putBoolean("device_register_throttle", throttle);
        }

        // Config time and version are saved on every apply so the constructor can reuse them after
        // a restart.
        editor.putLong(configLastConfigTime, lastConfigTime);
        editor.putInt(configLastConfigVersion, lastConfigVersion);

        // The real-time list is replaced, not merged: names missing from this reply stop being
        // real-time, and an absent or empty list also removes the saved copy.
        try {
            JSONArray realTimeEventsArray = configObj.optJSONArray("real_time_events");
            realTimeEvents.clear();
            if (realTimeEventsArray != null && realTimeEventsArray.length() > 0) {
                int imax = realTimeEventsArray.length();
                for (int i = 0; i < imax; i++) {
                    String event_name = realTimeEventsArray.getString(i);
                    if (!StringUtils.isEmpty(event_name)) {
                        realTimeEvents.put(event_name, "timely");
                    }
                }
                editor.putString(configRealtimeEventsKey, realTimeEventsArray.toString());
            } else {
                editor.remove(configRealtimeEventsKey);
            }
        } catch (Throwable exc) {
            exc.printStackTrace();
        }
        editor.commit();

        // When the device had no valid id before the fetch, one more forced fetch is made;
        // configFetched stays true, so this happens once per instance.
        if (oldIid && !configFetched) {
            configFetched = true;
            fetchConfig(true, true, false);
        }
    }

    /**
     * Adds the push_sdk list, the unique id and the platform fields, then lets
     * HeaderHelper.fillHeader fill the rest and supply the return value, which becomes isReady.
     * Errors in the first part are ignored so fillHeader still runs.
     */
    public final boolean fillDeviceInfo(JSONObject jsonObject, Context ctx) {
        try {
            JSONArray pushSdkJsonArray = new JSONArray();
            pushSdkJsonArray.put(1);
            pushSdkJsonArray.put(2);
            pushSdkJsonArray.put(7);
            pushSdkJsonArray.put(8);
            pushSdkJsonArray.put(9);

            jsonObject.put("push_sdk", pushSdkJsonArray);

            String uid = uniqueId;
            if (!TextUtils.isEmpty(uid)) {
                jsonObject.put("user_unique_id", uid);
            }

            fillHarmonyInfo(jsonObject);

        } catch (Exception ignored) {
        }
        return HeaderHelper.fillHeader(ctx, jsonObject, limitAdTracking);
    }

    /**
     * Writes platform as one of two names depending on RomHelper's check, and reads three system
     * properties into header keys only when that check is true. A failure is logged and keeps the
     * keys written before it.
     */
    public final void fillHarmonyInfo(JSONObject jsonObject) {
        boolean isHarmony = RomHelper.isHarmony();
        try {
            jsonObject.put("platform", isHarmony ? "Harmony" : "Android");
        } catch (JSONException exc) {
            Logger.e(TAG, "loadHarmonyInfo " + exc.toString());
        }
        if (isHarmony) {
            try {
                jsonObject.put("harmony_os_api", SysPropHelper.get("hw_sc.build.os" +
                        ".apiversion"));
                jsonObject.put("harmony_os_version", SysPropHelper.get("hw_sc" +
                        ".build.platform.version"));
                jsonObject.put("harmony_release_type", SysPropHelper.get("hw_sc.build.os" +
                        ".releasetype"));
            } catch (Throwable exc) {
                Logger.e(TAG, "loadHarmonyInfo " + exc.toString());
            }
        }
    }

    /**
     * Writes the collected image stats into the current session before it is replaced. The success
     * and failure counts go in as one image/stats event when either is above 0, followed by up to
     * cMaxSamplesPerCategory samples if old samples are allowed. Counts are reset even for a
     * session without a row id, and the sample list is emptied whenever a session exists.
     */
    public void flushSessionStats() {
        ChatAttendeeItemModel session = currentSession;
        if (session == null) {
            return;
        }
        TeamListState db =
                TeamListState.getInstance(context);
        int successCount = this.successCount.getAndSet(0);
        int failureCount = this.failureCount.getAndSet(0);
        long sessionID = session.id;

        if (sessionID > 0) {
            if (successCount > 0 || failureCount > 0) {
                WebViewLoader t = new WebViewLoader();
                t.category = "image";
                t.tag = "stats";
                t.value = successCount;
                t.extValue = failureCount;
                // The stats event is dated at the session's last pause rather than now.
                t.timestamp = session.pauseTime;
                t.sessionId = sessionID;
                db.insertEvent(t);
            }
            if (!oldImageSampleAllowed) {
                imageSamples.clear();
            }
            int count = 0;
            for (ImageSample sample : imageSamples) {
                WebViewLoader t = new WebViewLoader();
                t.category = "image";
                t.tag = "sample";
                t.label = sample.url;
                t.value = sample.networkType;
                t.extValue = sample.time;
                t.timestamp = sample.timestamp;
                t.sessionId = session.id;
                db.insertEvent(t);
                if (++count == cMaxSamplesPerCategory) {
                    break;
                }
            }
        }
        imageSamples.clear();
    }

    /**
     * Loads the saved intervals, switches and filter level from preferences, each with its
     * default. Then, only if session is the one named in stats_value, it adds back that session's
     * image counts and first samples. PAGE_END writes stats_value, so counts saved at the last
     * page end come back when the same session is resumed.
     */
    public void restoreSessionStats(ChatAttendeeItemModel session) {
        try {
            imageSamples.clear();
            SharedPreferences pref =
                    context.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE);
            // session interval 30s
            long si = pref.getLong("session_interval", 30 * 1000L);
            // Out-of-range saved values keep the current gap; for example a saved 10000 is
            // ignored.
            if (si >= 15 * 1000L && si <= 300 * 1000L) {
                sessionInterval = si;
            }
            // This value gets no range check: a saved value is used as it is unless a valid
            // override replaces it.
            batchEventInterval = pref.getLong("batch_event_interval", cMinReportBatchInterval);
            if (isValidBatchInterval(batchIntervalOverride) && batchEventInterval != batchIntervalOverride) {
                batchEventInterval = batchIntervalOverride;
            }
            sendLaunchTimely = pref.getInt("send_launch_timely", 1);
            eventFilterLevel = pref.getInt("event_filter", 0);
            fetchInterval = pref.getLong("fetch_interval", 21600 * 1000L);
            httpMonitorPort = pref.getInt("http_monitor_port", 0);
            RegisterWorker.throttle = pref.getBoolean("device_register_throttle", false);
            if (session == null) {
                return;
            }
            String stats = pref.getString(configStatsValueKey, null);
            if (StringUtils.isEmpty(stats)) {
                return;
            }
            JSONObject statsRoot = new JSONObject(stats);
            String oldSessionID = statsRoot.optString("session_id", null);

            if (oldSessionID == null || !oldSessionID.equals(session.value)) {
                return;
            }
            int successCount = statsRoot.optInt("cnt_success", 0);
            int failureCount = statsRoot.optInt("cnt_failure", 0);
            if (successCount > 0) {
                this.successCount.addAndGet(successCount);
            }
            if (failureCount > 0) {
                this.failureCount.addAndGet(failureCount);
            }

            if (statsRoot.isNull("samples")) {
                return;
            }
            JSONArray samples = statsRoot.getJSONArray("samples");
            int cnt = samples.length();
            // Only the first 5 entries are read, and entries with an empty url are skipped but
            // still count toward that limit. A missing number field throws and ends the restore at
            // that entry.
            if (cnt > cMaxSamplesPerCategory) {
                cnt = cMaxSamplesPerCategory;
            }

            for (int index = 0; index < cnt; ++index) {
                JSONObject sample = samples.getJSONObject(index);
                String url = sample.optString("url", null);
                int networkType = sample.getInt("networktype");
                long time = sample.getLong("time");
                long timestamp = sample.getLong("timestamp");

                if (StringUtils.isEmpty(url)) {
                    continue;
                }
                ImageSample sampleObj =
                        new ImageSample(url, networkType, time, timestamp);
                imageSamples.add(sampleObj);
            }
        } catch (Exception exc) {
            // ignore
        }
    }

    private static final String configStatsValueKey = "stats_value";

    /**
     * Closes a paused page session once it has been idle for sessionInterval. Stats are flushed,
     * the session is cleared and a FlushTask holding only the old session is queued, so the next
     * event or page opens a new one. Non-page sessions are left for ensureSession to replace.
     */
    public void checkSessionTimeout() {
        ChatAttendeeItemModel session = currentSession;
        if (session == null || session.nonPage) {
            return;
        }
        long now = System.currentTimeMillis();
        ChatAttendeeItemModel expiredSession = currentSession;
        if (expiredSession.active
                || now - expiredSession.pauseTime < sessionInterval) {
            return;
        }
        flushSessionStats();
        currentSession = null;
        // 生成flush消息
        FlushTask flush = new FlushTask();
        flush.oldSession = expiredSession;
        enqueueTask(flush);
    }

    /**
     * Runs one queued action on the reaper thread and does nothing while isReady is false. Most
     * cases check the payload type first and skip on a mismatch.
     */
    public void handleAction(ActionMessage action) {
        if (!isReady) {
            return;
        }
        switch (action.type) {
            case EVENT: {
                if (!(action.payload instanceof WebViewLoader)) {
                    break;
                }
                boolean appLogged = false;
                WebViewLoader event = (WebViewLoader) action.payload;
                // An event opens a non-page session when needed, so a background event gets a
                // session without touching page state; the event's own timestamp serves as now.
                ensureSession(event.timestamp, true);
                if (currentSession == null) {
                    EventMonitor.report(1, 4, null);
                    break;
                }
                // Indexes are given here, in queue order, rather than when onEvent was called.
                if ("event_v3".equalsIgnoreCase(event.category)) {
                    event.eventIndex = eventV3Counter.getAndIncrement();
                } else {
                    event.eventIndex = eventV1Counter.getAndIncrement();
                }
                event.sessionId = currentSession.id;
                try {
                    long now = System.currentTimeMillis();
                    // Immediate sending needs every one of these: the event is not skipped, 15
                    // minutes have passed since the last 5xx stamp, it is a v3 event named in
                    // realTimeEvents, and its non-empty extJson has _event_v3 set to 1. In any
                    // other case, or when building the request throws, the event falls through to
                    // the database.
                    if (!event.skipRealTime && now - lastRealTimeCheck >= 900000L &&
                            "event_v3".equalsIgnoreCase(event.category) &&
                            realTimeEvents != null && realTimeEvents.size() > 0 && !StringUtils.isEmpty(event.tag) &&
                            realTimeEvents.containsKey(event.tag) && !StringUtils.isEmpty(event.extJson)) {
                        JSONObject extJson = new JSONObject(event.extJson);
                        if (extJson.optInt("_event_v3", 0) == 1) {
                            JSONObject configReq = new JSONObject();
                            JSONObject diffEvent = new JSONObject();

                            if (extJson.has("nt")) {
                                diffEvent.put("nt", extJson.optInt("nt"));
                            }
                            if (event.userId > 0) {
                                diffEvent.put("user_id", event.userId);
                                diffEvent.put("user_is_login", event.userIsLogin);
                                diffEvent.put("user_type", event.userType);
                                diffEvent.put("user_is_auth", event.userIsAuth);
                            }
                            // nt and _event_v3 are taken out of params; nt was already copied to
                            // the event's top level.
                            extJson.remove("nt");
                            extJson.remove("_event_v3");

                            diffEvent.put("event", event.tag);
                            diffEvent.put("params", extJson);
                            diffEvent.put("session_id", event.sessionId);
                            diffEvent.put("datetime", formatTime(event.timestamp));
                            JSONArray eventJsonArray = new JSONArray();
                            eventJsonArray.put(diffEvent);
                            configReq.put("event_v3", eventJsonArray);
                            JSONObject timeSync = timeSyncInfo;
                            if (timeSync != null) {
                                configReq.put("time_sync", timeSync);
                            }
                            configReq.put("magic_tag", "ss_app_log");
                            JSONObject requestHeader = header;
                            // When an oaid exists, the request gets a filtered copy of the header
                            // with oaid added, so the shared header is not changed; if copying
                            // fails, the shared header is used as it is.
                            String oaid = WakeUpService.getInstance(context).getOaid();
                            if (!TextUtils.isEmpty(oaid)) {
                                try {
                                    requestHeader = new JSONObject(header, headerKeys);
                                    try {
                                        requestHeader.put("oaid", oaid);
                                    } catch (JSONException ignored) {
                                    }
                                } catch (JSONException ignored) {
                                    // keep the shared header
                                }
                            }
                            configReq.put("header", requestHeader);
                            configReq.put("_gen_time", System.currentTimeMillis());
                            String configString = configReq.toString();
                            // Once handed to Factory, the event is not stored in the database.
                            new Factory(this, configString, event).send();
                            appLogged = true;
                        }
                    }
                } catch (Throwable e) {
                    appLogged = false;
                }
                if (appLogged) {
                    break;
                }
                TeamListState db = TeamListState.getInstance(context);
                // Only a successful insert wakes the sender.
                long id = db.insertEvent(event);
                if (id > 0) {
                    wakeSender();
                }
                break;
            }
            // Opens or reactivates a page session, then records the page start with the session
            // value, which is an empty string when no session could be opened.
            case PAGE_START: {
                ensureSession(action.timestamp, false);
                long time = action.timestamp;
                ChatAttendeeItemModel session = currentSession;
                String sessionValue = session == null ? "" : session.value;
                PageTracker tracker = PageTracker.getInstance(context);
                UserAttendeeItemModel.getInstance().execute(new PageStartTask(tracker, time, sessionValue));
                wakeSender();
                break;
            }
            // Records the page end. For a PageEndEvent on an open page session, it pauses the
            // session, stores the pause time and the page row, and saves the image stats under
            // stats_value for restoreSessionStats. The session stays current; checkSessionTimeout
            // or ensureSession decide later whether it ends.
            case PAGE_END: {
                long time = action.timestamp;
                ChatAttendeeItemModel session = currentSession;
                String sessionValue = session == null ? "" : session.value;
                PageTracker tracker = PageTracker.getInstance(context);
                UserAttendeeItemModel.getInstance().execute(new PageEndTask(tracker, time, sessionValue));

                if (action.payload instanceof PageEndEvent) {
                    PageEndEvent pageInfo =
                            (PageEndEvent) action.payload;
                    long now = action.timestamp;
                    ChatAttendeeItemModel pageSession = currentSession;
                    if (pageSession == null) {
                        Logger.w(TAG, "no session when onPause: " + pageInfo.name);
                    } else if (pageSession.nonPage) {
                        Logger.w(TAG, "non-page session when onPause: " + pageInfo.name);
                    } else {
                        pageSession.active = false;
                        pageSession.pauseTime = now;
                        pageInfo.sessionId = pageSession.id;

                        TeamListState db = TeamListState.getInstance(context);
                        synchronized (db) {
                            SQLiteDatabase database = db.db;
                            if (database != null && database.isOpen()) {
                                try {
                                    ContentValues values = new ContentValues();
                                    values.put("pausetime", Long.valueOf(now));
                                    String[] args = {String.valueOf(pageInfo.sessionId)};
                                    db.db.update("session", values, "_id = ?", args);
                                } catch (Exception e) {
                                    Logger.w(TAG, "update session pausetime exception: " + e);
                                }
                                try {
                                    ContentValues values = new ContentValues();
                                    values.put("name", pageInfo.name);
                                    values.put("duration", Integer.valueOf(pageInfo.duration));
                                    values.put("session_id", Long.valueOf(pageInfo.sessionId));
                                    db.db.insert("page", null, values);
                                } catch (Exception e) {
                                    Logger.w(TAG, "insert page exception: " + e);
                                }
                            } else {
                                Logger.w(TAG, "db not establish and open");
                            }
                        }

                        try {
                            JSONObject json = new JSONObject();
                            int success = successCount.get();
                            int failure = failureCount.get();
                            json.put("session_id", currentSession.value);
                            json.put("cnt_success", success);
                            json.put("cnt_failure", failure);
                            JSONArray sampleJson = new JSONArray();
                            for (ImageSample sample : imageSamples) {
                                JSONObject sampleJsonObject = new JSONObject();
                                sampleJsonObject.put("url", sample.url);
                                sampleJsonObject.put("networktype",
                                        sample.networkType);
                                sampleJsonObject.put("time", sample.time);
                                sampleJsonObject.put("timestamp",
                                        sample.timestamp);
                                sampleJson.put(sampleJsonObject);
                            }
                            if (sampleJson.length() > 0) {
                                json.put("samples", sampleJson);
                            }
                            SharedPreferences.Editor edit = context.getSharedPreferences(
                                    PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE).edit();
                            String statsValueJson = json.toString();
                            edit.putString(configStatsValueKey, statsValueJson);
                            edit.commit();
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }
                wakeSender();
                break;
            }
            // Keeps the newest 5 samples: at 5 the oldest is removed before the add.
            case IMAGE_SAMPLE: {
                if (!(action.payload instanceof ImageSample)) {
                    break;
                }

                ImageSample sample = (ImageSample) action.payload;
                if (imageSamples.size() >= cMaxSamplesPerCategory) {
                    imageSamples.removeFirst();
                }
                imageSamples.add(sample);
                break;
            }
            // Only positive report times are saved.
            case SAVE_DNS_REPORT: {
                long reportTime = action.timestamp;
                if (reportTime > 0) {
                    SharedPreferences pref = context.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putLong("dns_report_time", reportTime);
                    edit.commit();
                }
                break;
            }
            case SAVE_MISC_LOG: {
                String type = action.tag;
                if (!StringUtils.isEmpty(type) && action.payload instanceof JSONObject) {
                    JSONObject log = (JSONObject) action.payload;
                    try {
                        ChatAttendeeItemModel session = currentSession;
                        long rowID = session != null ? session.id : 0;
                        // A misc log is stored only while a session with a row id exists;
                        // otherwise it is dropped.
                        if (isReady && rowID > 0 && !StringUtils.isEmpty(type) && log != null) {
                            String data = log.toString();
                            TeamListState db =
                                    TeamListState.getInstance(context);
                            db.insertMiscLog(rowID, type, data);

                            if (data != null && data.length() > 50000) {
                                EventMonitor.report(5, 0, new Object[]{ "misc", type, "", data.length()  });
                            }
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }
                break;
            }
            case UA_UPDATE: {
                if (action.payload instanceof String) {
                    String ua = (String) action.payload;
                    // Saved only when non-empty and different from the current user agent, so
                    // repeats cost no preference write.
                    if (!StringUtils.isEmpty(ua) && !ua.equals(HeaderHelper.userAgent)) {
                        HeaderHelper.userAgent = ua;
                        SharedPreferences.Editor edit = context.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        edit.putString("user_agent", ua);
                        edit.commit();
                    }
                }
                break;
            }
            // tag carries oldIid as text from sendConfigRequest; Boolean.valueOf gives true only
            // for "true", ignoring case, and false for anything else including null.
            case CONFIG_UPDATE: {
                if (action.payload instanceof JSONObject) {
                    boolean oldIid = false;
                    String oldIidStr = action.tag;
                    try {
                        oldIid = Boolean.valueOf(oldIidStr);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                    applyConfig((JSONObject) action.payload, oldIid);
                }
                break;
            }
            // A timestamp above 0 means the mode is being switched on; when the payload is a Pair,
            // it supplies the register callback and the delay in ms.
            case RESET_WHEN_SWITCH_CHILD_MODE: {
                RegisterCallback callback = null;
                long delay;
                if (action.payload instanceof Pair) {
                    Pair<?, ?> pair = (Pair<?, ?>) action.payload;
                    callback = (RegisterCallback) pair.first;
                    delay = (Long) pair.second;
                } else {
                    delay = 0L;
                }
                updateDeviceRegistration(action.timestamp > 0, delay, callback);
                break;
            }
            // Switches the mode and wipes identity. The register worker's cached ids, the stored
            // device, install and client ids and the cdid are cleared, and the worker's header is
            // rebuilt; when switching on, the id keys also leave the master header. Then the
            // header is refilled and pushed, and every table in TeamListState.TABLES is emptied.
            case CLEAR_WHEN_SWITCH_CHILD_MODE: {
                boolean isOn = action.timestamp > 0;
                DeviceRegisterManager.childMode = isOn;
                DeviceRegisterManager deviceRegister = DeviceRegisterManager.instance;
                if (DeviceRegisterManager.initialized && deviceRegister != null) {
                    RegisterWorker monitor = deviceRegister.worker;
                    if (monitor != null) {
                        DeviceRegisterManager.cachedIds = null;
                        monitor.lastResponse = null;
                        monitor.childMode = isOn;
                        monitor.idStore.clear("device_id");
                        monitor.idStore.clear("install_id");
                        monitor.idStore.clear("clientudid");
                        PrefsHelper.getPrefs(monitor.context).edit().remove("install_id").apply();
                        monitor.context.getSharedPreferences("com.ss.android.deviceregister.utils.Cdid", Context.MODE_PRIVATE)
                                .edit().putString("cdid", null).apply();
                        IdCache.current = new IdCache.Holder(null);
                        JSONObject heads = new JSONObject();
                        HeaderHelper.cachedInfo = null;
                        HeaderHelper.fillHeader(monitor.context, heads, isOn);
                        monitor.header = heads;
                    }
                }

                if (isOn) {
                    header.remove("openudid");
                    header.remove("google_aid");
                    header.remove("device_id");
                    header.remove("install_id");
                }

                updateHeader(context, isOn);
                TeamListState db4 = TeamListState.getInstance(context);
                synchronized (db4) {
                    SQLiteDatabase database = db4.db;
                    if (database != null && database.isOpen()) {
                        for (String table : TeamListState.TABLES) {
                            try {
                                db4.db.delete(table, null, null);
                            } catch (Throwable e) {
                                Logger.w(TAG, "delete table failed, " + table, e);
                            }
                        }
                    } else {
                        Logger.w(TAG, "db not establish and open");
                    }
                }
                ChatAttendeeItemModel session = currentSession;
                boolean isPage = session != null ? session.nonPage : true;
                // currentSession is cleared first so ensureSession opens a new row instead of
                // reusing the old one, whose data was just deleted. The new session keeps the old
                // one's nonPage flag, or is non-page when there was none.
                currentSession = null;
                ensureSession(System.currentTimeMillis(), isPage);
                break;
            }
            // Language and region are each compared with the header on their own terms; each
            // change is pushed to LogReaper and saved, and any change leads to one device info
            // update.
            case UPDATE_APP_LANGUAGE_REGION: {
                boolean updateDevice = false;
                if (action.payload instanceof JSONObject) {
                    JSONObject updateValue =
                            (JSONObject) action.payload;
                    String appLanguage = updateValue.optString("app_language", null);
                    String appRegion = updateValue.optString("app_region", null);
                    boolean changeInfo = false;
                    if (!StringUtils.isEmpty(appLanguage)) {
                        try {
                            if (!appLanguage.equals(header.optString("app_language", null))) {
                                header.put("app_language", appLanguage);
                                if (uploader != null) {
                                    JSONObject newHeader = new JSONObject(header, headerKeys);
                                    uploader.updateHeader(newHeader);
                                }
                                context.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE).edit().putString("app_language", appLanguage)
                                        .commit();
                                changeInfo = true;
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    // Region is checked whether or not the language changed in this same action.
                    if (!StringUtils.isEmpty(appRegion)) {
                        try {
                            if (!appRegion.equals(header.optString("app_region", null))) {
                                header.put("app_region", appRegion);
                                if (uploader != null) {
                                    JSONObject newHeader = new JSONObject(header, headerKeys);
                                    uploader.updateHeader(newHeader);
                                }
                                context.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE).edit().putString("app_region", appRegion)
                                        .commit();
                                changeInfo = true;
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    updateDevice = changeInfo;
                }
                if (updateDevice) {
                    DeviceRegisterManager.updateDeviceInfo();
                    Logger.d(TAG, "updateDeviceInfo call device_register");
                }
                break;
            }
            // Skipped until LogReaper exists. While limitAdTracking is set, the id is saved but
            // kept out of the header; the comparison is with the header, so that id is saved again
            // on every such update.
            case UPDATE_GOOGLE_AID: {
                if (action.payload instanceof String) {
                    String gid =
                            (String) action.payload;
                    if (!StringUtils.isEmpty(gid) && uploader != null) {
                        try {
                            if (!gid.equals(header.optString("google_aid", null))) {
                                if (!limitAdTracking) {
                                    header.put("google_aid", gid);
                                    if (uploader != null) {
                                        JSONObject newHeader = new JSONObject(header, headerKeys);
                                        uploader.updateHeader(newHeader);
                                    }
                                }
                                context.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE).edit()
                                        .putString("google_aid", gid).commit();
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }
                break;
            }
            // New keys merge into the existing custom object and overwrite keys of the same name.
            // Nothing happens before LogReaper exists; startup has already copied customBundle
            // into the header.
            case CUSTOMER_HEADER_UPDATE: {
                if (action.payload instanceof Bundle) {
                    Bundle bundle =
                            (Bundle) action.payload;

                    if (bundle != null && bundle.size() > 0) {
                        if (uploader != null) {
                            try {
                                JSONObject customJson = header.optJSONObject("custom");
                                if (customJson == null) {
                                    customJson = new JSONObject();
                                }
                                for (String key : bundle.keySet()) {
                                    customJson.put(key, bundle.get(key));
                                }

                                header.put("custom", customJson);

                                if (uploader != null) {
                                    JSONObject newHeader = new JSONObject(header, headerKeys);
                                    uploader.updateHeader(newHeader);
                                }
                                refreshHeaderCache();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
                break;
            }
            // oldIid is read before the header changes and is true when the previous device id was
            // invalid, which makes applyConfig ask for a config once more. Empty ids in the
            // payload leave the header values in place, and the config fetch is forced on a new
            // thread so the new ids go out at once.
            case DEVICE_ID_UPDATE: {
                if (!(action.payload instanceof JSONObject)) {
                    break;
                }
                JSONObject idJson = (JSONObject) action.payload;
                if (idJson == null) {
                    break;
                }
                boolean oldIid = StringBuilderUtils.isInvalidDeviceId(header.optString("device_id", null));
                String deviceId = idJson.optString("device_id", null);
                String installId = idJson.optString("install_id", null);
                if (!StringUtils.isEmpty(deviceId)) {
                    try {
                        header.put("device_id", deviceId);
                    } catch (JSONException exc) {
                        exc.printStackTrace();
                    }
                }
                if (!StringUtils.isEmpty(installId)) {
                    try {
                        header.put("install_id", installId);
                    } catch (JSONException exc) {
                        exc.printStackTrace();
                    }
                }

                if (uploader != null) {
                    try {
                        JSONObject headerCopy = new JSONObject(header, headerKeys);
                        uploader.updateHeader(headerCopy);
                    } catch (JSONException exc) {
                        exc.printStackTrace();
                    }
                }
                refreshHeaderCache();
                fetchConfig(true, true, oldIid);
                break;
            }
            // Queues an immediate flush of the current session without ending it; with no session
            // nothing happens.
            case FLUSH_EVENT: {
                ChatAttendeeItemModel session = currentSession;
                if (session != null) {
                    FlushTask flush = new FlushTask();
                    flush.oldSession = session;
                    flush.flushNow = true;
                    enqueueTask(flush);
                }
                break;
            }
            // An empty id removes user_unique_id. The case is skipped before LogReaper exists, in
            // which case the header keeps the id that fillDeviceInfo put there at startup.
            case UPDATE_USER_UNIQUE_ID: {
                final String id = (String) action.payload;
                if (uploader == null) {
                    break;
                }
                try {
                    if (TextUtils.isEmpty(id)) {
                        header.remove("user_unique_id");
                    } else {
                        header.put("user_unique_id", id);
                    }
                    JSONObject newHeader = new JSONObject(header, headerKeys);
                    uploader.updateHeader(newHeader);
                } catch (Exception ignore) {
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Refills the master header through HeaderHelper with the given flag and gives LogReaper a
     * filtered copy; the cached header is not refreshed here.
     */
    public final void updateHeader(Context ctx, boolean unavailable) {
        HeaderHelper.fillHeader(ctx, header, unavailable);
        if (uploader != null) {
            try {
                JSONObject newHeader = new JSONObject(header, headerKeys);
                uploader.updateHeader(newHeader);
            } catch (JSONException exc) {
                Logger.e(TAG, "updateHeader", exc);
            }
        }
    }

    /**
     * Re-registers the device for a mode switch. It runs a legacy upload with the new flag, sets
     * the mode on DeviceRegisterManager and its worker, resets the worker's request time and retry
     * count, and rebuilds its header. It then wakes any thread waiting on the worker's lock and
     * posts a RegisterRunnable on the main thread after delay ms. The worker part is skipped until
     * DeviceRegisterManager is initialized, but the master header is updated either way.
     */
    public final void updateDeviceRegistration(boolean unavailable, long delay, RegisterCallback listener) {
        LegacyEventSender.upload(context, appConfig.reportHosts, unavailable, false);
        DeviceRegisterManager.childMode = unavailable;
        DeviceRegisterManager registerIns = DeviceRegisterManager.instance;
        if (DeviceRegisterManager.initialized && registerIns != null) {
            RegisterWorker mon = registerIns.worker;
            if (mon != null) {
                synchronized (mon) {
                    mon.childMode = unavailable;
                    mon.lastRequestTime = 0L;
                    RegisterWorker.RetryState checker = mon.retryState;
                    if (checker != null) {
                        checker.count = 0;
                    }
                    HeaderHelper.cachedInfo = null;
                    JSONObject rst = new JSONObject();
                    HeaderHelper.fillHeader(mon.context, rst, mon.childMode);
                    mon.header = rst;
                    mon.callback = listener;
                    synchronized (mon.lock) {
                        mon.lock.notifyAll();
                    }
                }
                new Handler(Looper.getMainLooper()).postDelayed(new RegisterRunnable(mon), delay);
            }
        }

        updateHeader(context, unavailable);
    }

}
