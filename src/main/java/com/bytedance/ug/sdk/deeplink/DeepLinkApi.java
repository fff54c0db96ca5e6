/*
 * Public entry point of the deep-link SDK: it initializes shared static state, turns incoming
 * intents and clipboard text into link reports and host callbacks, and runs the invitation-code
 * (fission) network exchanges. init must come first, because it stores the Application, the
 * main-looper Handler and the host's dependency object that most other methods read; most public
 * methods return early, return null or throw until isInited is true. Links that arrive before init
 * are queued in LinkRegistry and replayed at the end of doInit. Clipboard reads, clipboard writes
 * and network calls are delegated to AppHelper, ServiceLocator services and the singleton
 * DeepLinkHandler with its named link handlers ("scheme" and "fission").
 */
package com.bytedance.ug.sdk.deeplink;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.callback.CallBackForHost;
import com.bytedance.ug.sdk.deeplink.fission.CallbackForFission;
import com.bytedance.ug.sdk.deeplink.interfaces.AbstractClipboardObserver;
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork;

import app.network.NetworkMonitor;
import app.deeplink.util.AppHelper;
import app.deeplink.ClipboardTask;
import app.deeplink.ClipReportTask;
import app.deeplink.ClipReporter;
import app.deeplink.LaunchLogManager;
import app.deeplink.DeepLinkCallbacks;
import app.deeplink.DeepLinkFlags;
import app.deeplink.DeepLinkHandler;
import app.deeplink.ClipLinkHandler;
import app.deeplink.DeviceFingerprintRequester;
import app.deeplink.LinkRegistry;
import app.deeplink.PendingLink;
import app.sdk.deeplink.core.service.ServiceLocator;
import app.sdk.ug.deeplink.core.WakeUpService;
import deeplink.clipboard.ClipboardApi;
import app.deeplink.fission.FissionHandler;
import app.deeplink.fission.FissionHelper;
import app.deeplink.storage.InvitationStore;
import deeplink.monitor.Monitor;
import deeplink.monitor.MonitorInitTask;
import deeplink.settings.SettingsFetchTask;
import deeplink.settings.SettingsHandlerHolder;
import deeplink.settings.SettingsStore;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * deeplink中对外提供的API
 */
public class DeepLinkApi {
    public static final String TAG = "DeepLinkApi";
    /**
     * Copied from the dependency object in doInit; in this class it is only read back through
     * ismForbiddenCheckClipBoard and does not gate any clipboard access here.
     */
    private static boolean mForbiddenCheckClipBoard;
    private static Application sApplication;
    /**
     * Main-looper handler created in doInit and null before it; setCallUriForAppLink posts its
     * delayed clipboard check on it, so that path needs init to have run.
     */
    private static Handler mHandler;
    /**
     * Seeded from the dependency object in doInit and changeable later through setAutoCheck;
     * canTryAutoCheck reads it on each foreground event.
     */
    private static boolean sAutoCheck;
    private static DeepLinkDependAbility sDeepLinkDependAbility;
    /**
     * Set by compareAndSet in init before doInit runs, so it reads true even while doInit is still
     * running or after doInit has thrown.
     */
    private static AtomicBoolean isInited = new AtomicBoolean(false);
    /**
     * Starts as ILLEGAL; setCallUriForAppLink classifies and reports a link only while the type is
     * still ILLEGAL, so once a link has been classified, later links are not reported until
     * reset() restores ILLEGAL.
     */
    private static UriType sUriType = UriType.ILLEGAL;
    /**
     * In this class it is only ever switched to true, by the onFront callback installed in doInit.
     */
    public static AtomicBoolean isOnForeground = new AtomicBoolean(false);
    // 是否禁止再读取剪贴板
    private static AtomicBoolean sForbidCheckClipboard = new AtomicBoolean(false);
    // 是否允许在进入后台后清除缓存
    public static AtomicBoolean sAllowClearCache = new AtomicBoolean(false);

    /**
     * compareAndSet flips the flag at most once from false to true; this class itself never reads
     * it.
     */
    public static void allowClearCacheWhenEnterBackground() {
        sAllowClearCache.compareAndSet(false, true);
    }

    /**
     * Throws until doInit has stored the Application, so every caller of this method needs init to
     * have run first.
     */
    public static Application getApplication() {
        if (sApplication == null) {
            throw new IllegalStateException("Application has not init");
        }
        return sApplication;
    }

    public static Handler getHandler() {
        return mHandler;
    }

    public static boolean isInited() {
        return isInited.get();
    }

    /**
     * 判断是否可以自动检查剪贴板
     *
     * @return 隐私协议已确认、开启自动检查并且Settings请求已返回时才为true
     */
    private static boolean canTryAutoCheck() {
        // Reads the host callback through the stored dependency object; when either is missing,
        // privacy counts as confirmed and only the auto-check flag and the settings state decide.
        DeepLinkDependAbility ability = getDeepLinkDependAbility();
        CallBackForHost callBackForHost = ability == null ? null : ability.getCallBackForHost();
        // 隐私协议检测
        boolean isPrivacyConfirmed = true;
        if (callBackForHost != null) {
            isPrivacyConfirmed = callBackForHost.isConfirmedPrivacy();
        }
        AppHelper.logDebugIfEnabled(TAG, "isPrivacyConfirmed is " + isPrivacyConfirmed + "," +
                "sAutoCheck is " + sAutoCheck + ",the settings request is returned : "
                + AppHelper.isSettingsFetched() + " when canTryAutoCheck is called");
        // All three must hold: for example, with privacy confirmed and auto check on but the
        // settings request not yet returned, the result is false and onFront takes the fallback
        // dispatch branch.
        return isPrivacyConfirmed && sAutoCheck && AppHelper.isSettingsFetched();
    }

    public static void init(DeepLinkDependAbility deepLinkDependAbilityBuilder) {
        // Only the first call runs doInit, and the ability passed to later calls is ignored.
        // Because the flag is set before doInit runs, a doInit that throws is not retried by a
        // later init call.
        if (isInited.compareAndSet(false, true)) {
            doInit(deepLinkDependAbilityBuilder);
        }
    }

    /**
     * Validates the dependency object, then sets up the static state, starts the settings fetch,
     * installs the foreground callback, replays the links queued before init and finally starts
     * the monitor.
     */
    private static void doInit(DeepLinkDependAbility deepLinkDependAbility) {
        long timeStart = System.currentTimeMillis();
        JSONObject reportJson = new JSONObject();
        // Checked after timeStart and reportJson exist but before any static field changes, so a
        // null argument leaves the earlier state untouched.
        if (deepLinkDependAbility == null) {
            throw new IllegalStateException("DeepLinkDependAbility has not been built before " +
                    "the invocation of the init method");
        }

        sDeepLinkDependAbility = deepLinkDependAbility;
        sApplication = sDeepLinkDependAbility.getApplication();
        if (sApplication == null) {
            throw new IllegalArgumentException(
                    "DeepLinkDependAbility has been built without the call of withApplication(Application application)");
        }
        // Bound to the main looper, so the Runnables that setCallUriForAppLink posts with delay
        // run on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        sAutoCheck = sDeepLinkDependAbility.getAutoCheck();
        mForbiddenCheckClipBoard = sDeepLinkDependAbility.isForbiddenCheckClipBoard();

        // 初始化sForbidCheckClipboard
        try {
            // Until fresh settings have been fetched, the forbid flag is seeded from the stored
            // setting "deeplink_forbid_check_clipboard" (default false); any failure while reading
            // it is printed and init goes on.
            if (!AppHelper.isSettingsFetched()) {
                boolean isForbidFromSettings = SettingsStore.getBoolean(getApplication(), "deeplink_forbid_check_clipboard", false);
                setForbidCheckClipboard(isForbidFromSettings);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // 全局通用的Settings更新逻辑，不论是否手动调用Check，都需要对Settings来进行更新
        String tag = SettingsHandlerHolder.TAG;
        getDeepLinkDepend().logD(tag, "start to update Settings");
        // Runs whether or not the host ever triggers a check, so the settings stay current;
        // canTryAutoCheck stays false until AppHelper reports the fetch as done.
        AppHelper.runOnExecutor(new SettingsFetchTask());

        DeepLinkCallbacks callbacks = DeepLinkCallbacks.Holder.instance;
        Application application = sApplication;
        // Installed on the shared DeepLinkCallbacks holder; each foreground event marks the app as
        // in the foreground and then chooses one of three paths: fingerprint only, full clipboard
        // check, or a dispatch with empty values.
        callbacks.frontCallback = new DeepLinkCallbacks.Callback2() {
            @Override
            public void onFront(Activity activity) {
                isOnForeground.compareAndSet(false, true);
                AppHelper.logDebug(TAG, "DeepLinkApi onFront"
                        + ", autoCheck=" + getAutoCheck());

                DeepLinkFlags flags = new DeepLinkFlags();
                if (DeepLinkApi.canTryAutoCheck()) {
                    // With auto check allowed but clipboard reads forbidden, only the device
                    // fingerprint is requested, with an empty string as its last argument, so the
                    // clipboard is not read on this path.
                    if (sForbidCheckClipboard.get()) {
                        // 禁止读取剪贴板时，仅请求设备指纹
                        AppHelper.logDebugIfEnabled(TAG, "DevicePrint is activated when canTryAutoCheck return true and sForbidCheckClipboard is true");
                        DeviceFingerprintRequester.Holder.instance.fetchFingerprint(sApplication, flags, "");
                    } else {
                        // 如果并没有被限制读取剪贴板，走一般逻辑
                        AppHelper.logDebugIfEnabled(TAG, "checkAndDistributeClipboard is activated " +
                                "when canTryAutoCheck return true and sForbidCheckClipboard is false");
                        // The isInited check is true here in any case, because this callback is
                        // only installed by doInit after the flag has been set.
                        if (DeepLinkApi.isInited()) {
                            AppHelper.runOnMainThread(new ClipboardTask(DeepLinkHandler.SingletonHolder.instance));
                        }
                    }
                } else {
                    AppHelper.logDebugIfEnabled(TAG, "callBackForCheckClipboard is called " +
                            "when canTryAutoCheck return false");
                    // When auto check is not allowed, the host is still notified through the
                    // clipboard dispatch, with empty strings and no clip data.
                    AppHelper.dispatchClipboardHandling(flags, "", "", null);
                }
            }
        };
        // Registers the holder's activity lifecycle callbacks with the application; this is the
        // only registration step in the class.
        application.registerActivityLifecycleCallbacks(callbacks.lifecycleCallbacks);

        // 相关链接注册上报
        Monitor.reportDuration("ug_deeplink_register", 1, reportJson, timeStart);

        // Replays links that setCallUri queued before init. isInited is already true at this
        // point, so each replayed setCallUri goes straight to setCallUriForAppLink instead of
        // queueing again; clearing afterwards keeps a link from being replayed twice.
        if (LinkRegistry.fissionCallbacks != null) {
            for (PendingLink link : LinkRegistry.fissionCallbacks) {
                setCallUri(link.uri, link.flag);
            }
            LinkRegistry.fissionCallbacks.clear();
        }

        // Must come after sApplication is set, because initMonitor throws when it is null.
        initMonitor();
    }

    /**
     * 主动向ZLink发起网络请求
     *
     * @param uri 通过走ZLink进入APP，获得的Uri
     */
    public static void doRequestForSchema(final Uri uri,
                                          final CallBackForAppLink callback,
                                          final long startTime) {
        // A null uri or a null callback makes the call a silent no-op; nothing is reported.
        if (uri == null || callback == null) {
            return;
        }
        final String url = uri.toString();
        final Application application = getApplication();
        // 读取网络超时时间
        int defaultTimeout = 60 * 1000;
        final int timeout;
        if (SettingsStore.settingsCache != null) {
            timeout = SettingsStore.settingsCache.optInt("deeplink_timeout", 60 * 1000);
        } else {
            SharedPreferences preferences = SettingsStore.getPrefs(application);
            if (preferences != null && !TextUtils.isEmpty("deeplink_timeout")) {
                try {
                    defaultTimeout = preferences.getInt("deeplink_timeout", 60 * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            timeout = defaultTimeout;
        }
        // The request is wrapped in a Runnable handed to AppHelper.runOnMainThread; the callback
        // later receives its result through dispatchAppLinkSchema.
        AppHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Stays -1 in the report when the connection fails before a response code is read,
                // because the catch block below swallows the error.
                int rpcCode = -1;
                String scheme = "";
                String location = "";
                long responseStartTime = System.currentTimeMillis();
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("accept", "*/*");
                    connection.setRequestProperty("connection", "Keep-Alive");
                    connection.setConnectTimeout(timeout);
                    // Redirects are not followed, so the Location header of the redirect response
                    // itself is read; that header carries the target link whose "scheme" parameter
                    // is wanted.
                    connection.setInstanceFollowRedirects(false);
                    location = connection.getHeaderField("Location");
                    rpcCode = connection.getResponseCode();
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (Throwable ignored) {

                }
                long responseEndTime = System.currentTimeMillis();
                long timeConsumed = responseEndTime - responseStartTime;
                JSONObject jsonObject = new JSONObject();
                // Response code, elapsed milliseconds and the timeout in use are reported as one
                // event, whether or not the request succeeded.
                AppHelper.putIntSafely(jsonObject, "response_code", rpcCode);
                AppHelper.putLongSafely(jsonObject, "time_consume", timeConsumed);
                AppHelper.putIntSafely(jsonObject, "timeout", timeout);
                AppHelper.sendDeepLinkEvent("zlink_network_time_consuming", jsonObject);
                // 解析scheme
                if (!TextUtils.isEmpty(location)) {
                    try {
                        Uri schemeUri = Uri.parse(location);
                        scheme = schemeUri.getQueryParameter("scheme");
                    } catch (final Throwable ignored) {
                    }
                }
                JSONObject reportJson = new JSONObject();
                if (!TextUtils.isEmpty(scheme)) {
                    // 解析到正确的Scheme，走正常逻辑
                    Monitor.reportDuration("ug_deeplink_parse_zlink", 1, reportJson, startTime);
                    // Only on success is the original uri recorded in LinkRegistry and the scheme
                    // handed to the host callback.
                    LinkRegistry.addUri(uri);
                    AppHelper.dispatchAppLinkSchema(callback, scheme);
                } else {
                    // 未解析到Scheme，回调失败
                    AppHelper.putStringSafely(reportJson, "error_msg", "the scheme which request is empty " +
                            "and the time for request is " + timeConsumed + " ms");
                    // On failure the callback is not invoked at all; only a failure report with
                    // the elapsed time in its message is sent.
                    Monitor.reportDuration("ug_deeplink_parse_zlink", 0, reportJson, startTime);
                }
            }
        });
    }

    /**
     * 自动处理Fission数据
     */
    public static void doAttribution(final ClipData clipData) {
        // Before init this does nothing. The given clip is handed to the "fission" handler with -1
        // as its time value, the same value checkScheme(ClipData) uses for clips the caller
        // supplies.
        if (!isInited()) {
            return;
        }
        AppHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                DeepLinkFlags deepLinkFlags = new DeepLinkFlags();
                ClipData clipData2 = clipData;
                DeepLinkHandler handler = DeepLinkHandler.SingletonHolder.instance;
                ClipLinkHandler fissionHandler = handler.getHandler("fission");
                if (fissionHandler != null) {
                    fissionHandler.onTimedClip(deepLinkFlags, -1L, clipData2);
                }
            }
        });
    }

    /**
     * 自动处理Fission数据
     */
    public static void doAttribution() {
        // Unlike the overload above, this reads the clipboard itself and passes the current time
        // with the clip; if no "fission" handler is registered, nothing is read.
        if (!isInited()) {
            return;
        }
        AppHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                DeepLinkHandler handler = DeepLinkHandler.SingletonHolder.instance;
                ClipLinkHandler fissionHandler = handler.getHandler("fission");
                if (fissionHandler != null) {
                    DeepLinkFlags deepLinkFlags = new DeepLinkFlags();
                    long currentTime = System.currentTimeMillis();
                    ClipData clipData = AppHelper.readClipboardData(getApplication(), deepLinkFlags);
                    fissionHandler.onTimedClip(deepLinkFlags, currentTime, clipData);
                }
            }
        });
    }

    /**
     * 获取剪贴板内容
     */
    public static ClipData getClipBoardContent(boolean alsoReport) {
        // Returns null before init. The read time in milliseconds is measured here so that
        // ClipReportTask can report it to the registered observers when alsoReport is true.
        if (!isInited()) {
            return null;
        }
        DeepLinkFlags deepLinkFlags = new DeepLinkFlags();
        long startTime = System.currentTimeMillis();
        ClipData data = AppHelper.readClipboardData(sApplication, deepLinkFlags);
        long requestTime = System.currentTimeMillis() - startTime;
        if (alsoReport) {
            // 将剪贴板内容分发给注册的观察者
            AppHelper.runOnMainThread(new ClipReportTask(deepLinkFlags, data, requestTime));
        }
        return data;
    }

    /**
     * 是否是带zlink参数的链接
     */
    public static boolean isDeepLink(Uri uri, String schemeFromClipBoard) {
        // The second argument is only checked for being non-empty; the result depends solely on
        // whether the uri has a non-empty "zlink" query parameter.
        if (uri == null || TextUtils.isEmpty(schemeFromClipBoard)) {
            return false;
        }
        String zlink = null;
        try {
            zlink = uri.getQueryParameter("zlink");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (!TextUtils.isEmpty(zlink)) {
            return true;
        }
        return false;
    }

    /**
     * 清空剪贴板
     *
     * @param label    剪贴板内容的标签
     * @param clipData 剪贴板数据
     */
    public static void clearClipBoard(String label, ClipData clipData) {
        // Unlike most methods here, calling this before init throws instead of returning quietly.
        if (!isInited()) {
            throw new IllegalStateException("the method clearClipBoard must be invoked after the initialization of SDK !");
        }
        AppHelper.removeClipboardText(sApplication, label, clipData);
    }

    public static void clearClipBoard() {
        if (!isInited()) {
            throw new IllegalStateException("the method clearClipBoard must be invoked after the initialization of SDK !");
        }
        Application application = sApplication;
        // A forbidden clipboard makes the call a no-op. Otherwise the clip is cleared through the
        // external ClipboardApi service when that mode is enabled, or else by setting an empty
        // plain-text clip on the system ClipboardManager.
        if (AppHelper.isClipboardCheckForbidden(application)) {
            return;
        }
        if (AppHelper.isClipboardOutsideEnabled()) {
            ClipboardApi service = ServiceLocator.getService(ClipboardApi.class);
            if (service != null) {
                service.clearClipData(application);
            }
        } else {
            try {
                ClipboardManager clipboardManager = AppHelper.getClipboardManager(application);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static void registerClipboardObserver(AbstractClipboardObserver observer) {
        PriorityBlockingQueue<AbstractClipboardObserver> priorityBlockingQueue = ClipReporter.observers;
        // Observers are de-duplicated by class name: a second observer reporting the same class
        // name is dropped, and its priority is not recorded either.
        if (observer != null && ClipReporter.priorities.get(observer.getClassName()) == null) {
            ClipReporter.priorities.put(observer.getClassName(), observer.getPriority());
            ClipReporter.observers.offer(observer);
        }
    }

    /**
     * Not guarded by isInited; before init, setCallUri queues the link in LinkRegistry so that
     * doInit can replay it.
     */
    public static void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        try {
            // A "zlink" parameter triggers link reporting plus the delayed clipboard check and
            // records the uri; a uri that also has a "scheme" parameter is recorded a second time
            // below.
            if (!TextUtils.isEmpty(uri.getQueryParameter("zlink"))) {
                setCallUri(uri, true);
                LinkRegistry.addUri(uri);
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("scheme"))) {
                LinkRegistry.addUri(uri);
            }
            // Runs for every uri, but parseAppLink only acts on http or https links; the fission
            // helper then inspects the intent as well. Any exception in these steps is printed and
            // swallowed.
            parseAppLink(uri, true);
            FissionHelper.InstanceHolder.instance.handleZlinkIntent(intent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * After init this reports at once; before init the link and its flag are stored as a
     * PendingLink with no callback, and the list is created on first use.
     */
    public static void setCallUri(Uri uri, boolean providerClipBoard) {
        if (isInited()) {
            setCallUriForAppLink(uri, providerClipBoard, null);
        } else {
            // 未初始化时先缓存，初始化完成后再处理
            PendingLink pendingLink = new PendingLink(uri, providerClipBoard, null);
            if (LinkRegistry.fissionCallbacks == null) {
                LinkRegistry.fissionCallbacks = new CopyOnWriteArrayList<>();
            }
            LinkRegistry.fissionCallbacks.add(pendingLink);
        }
    }

    public static void setCallUriForAppLink(Uri uri, boolean providerClipBoard,
                                            JSONObject params) {
        // Classification and reporting run only while no link has yet been classified; the delayed
        // clipboard check further down runs either way.
        if (uri != null && getUriType() == UriType.ILLEGAL) {
            String scheme = uri.getScheme();
            UriType resultType = UriType.ILLEGAL;
            if (!TextUtils.isEmpty(scheme)) {
                // http and https are app links. Any other scheme counts only if isDeepLink finds a
                // "zlink" parameter; otherwise the whole method returns, which also skips the
                // clipboard check.
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    resultType = UriType.APP_LINKS;
                } else if (!isDeepLink(uri, scheme)) {
                    return;
                } else {
                    resultType = UriType.URI_SCHEME;
                }
                // An empty scheme skips this, so the type stays ILLEGAL, the event is still sent
                // with type ILLEGAL, and the next call will classify again.
                setUriType(resultType);
            }
            AppHelper.logDebug(TAG, "DeepLinkApi setCallUri uri=" + uri.toString());
            JSONObject reportJson = AppHelper.buildDeepLinkEvent(resultType, uri.toString());
            JSONObject zlinkData = AppHelper.parseZlinkData(uri);
            // Fields parsed from the link's zlink data are merged into the event first, so entries
            // from params with the same key overwrite them, stored as strings.
            if (zlinkData != null) {
                Iterator<String> iterator = zlinkData.keys();
                try {
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        reportJson.put(key, zlinkData.opt(key));
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            if (params != null) {
                Iterator<String> iterator = params.keys();
                try {
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        reportJson.put(key, params.optString(key));
                    }
                } catch (Throwable e) {
                    AppHelper.logErrorDetail(TAG, "EventData setSchemeParams error", e);
                }
            }
            // Sent once for each link that passes classification.
            AppHelper.sendDeepLinkEvent("zlink_activation_events", reportJson);
        }

        // 延迟检查剪贴板中的scheme
        if (providerClipBoard) {
            // One second after the link arrives, each clipboard text is offered to the "scheme"
            // handler; texts it accepts are removed from the clipboard so they are not handled
            // again.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DeepLinkHandler handler = DeepLinkHandler.SingletonHolder.instance;
                    DeepLinkFlags flags = new DeepLinkFlags();
                    ClipData clipData = AppHelper.readClipboardData(handler.application, flags);
                    List<String> links = handler.extractClipTexts(clipData);
                    if (!AppHelper.isListEmpty(links)) {
                        for (String link : links) {
                            ClipLinkHandler schemeHandler = handler.handlers.get("scheme");
                            if (schemeHandler != null && schemeHandler.onClipHandle(flags, link, clipData)) {
                                AppHelper.removeClipboardText(handler.application, link, clipData);
                            }
                        }
                    }
                }
            }, 1000L);
        }
    }

    private static void parseAppLink(Uri uri, boolean providerClipBoard) {
        if (uri == null) {
            return;
        }
        // Only http or https links with a non-empty host go on, and only when the host has
        // registered an app-link callback.
        if (!isAppLink(uri)) {
            return;
        }
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return;
        }
        CallBackForAppLink callback = AppHelper.getAppLinkCallback();
        if (callback == null) {
            return;
        }
        JSONObject reportJson = new JSONObject();
        long startTime = System.currentTimeMillis();
        // The domain list stored under "deeplink_domains" in settings takes priority; the host
        // callback's own list is used only when the stored list is empty.
        List<String> hosts = SettingsStore.getStringList(sApplication, "deeplink_domains", new ArrayList<String>());
        if (AppHelper.isListEmpty(hosts)) {
            hosts = callback.getHostList();
        }
        boolean isUniversalUri = false;
        if (hosts != null && hosts.size() > 0) {
            for (String single : hosts) {
                // Hosts match ignoring case, so a link to "Example.com" matches an entry
                // "example.com"; only the first match is handled, because of the break below.
                if (host.equalsIgnoreCase(single)) {
                    isUniversalUri = true;
                    setCallUri(uri, providerClipBoard);
                    String scheme;
                    try {
                        scheme = uri.getQueryParameter("scheme");
                    } catch (final Throwable ignored) {
                        scheme = null;
                    }
                    // A "scheme" parameter on the link itself is dispatched directly; without one,
                    // doRequestForSchema fetches the redirect and reads the scheme from it.
                    if (!TextUtils.isEmpty(scheme)) {
                        Monitor.reportDuration("ug_deeplink_parse_zlink", 1, reportJson, startTime);
                        AppHelper.dispatchAppLinkSchema(callback, scheme);
                    } else {
                        doRequestForSchema(uri, callback, startTime);
                    }
                    break;
                }
            }
            // A non-empty list with no matching host is reported as a failure, and the link is not
            // kept.
            if (!isUniversalUri) {
                AppHelper.putStringSafely(reportJson, "error_msg", "the current host is not included in the host list");
                Monitor.reportDuration("ug_deeplink_parse_zlink", 0, reportJson, startTime);
            }
        } else {
            // With no domain list at all, a failure is reported and the link, its flag and the
            // callback are queued in LinkRegistry.callbacks; the list is created on first use.
            AppHelper.putStringSafely(reportJson, "error_msg", "the host list is empty");
            Monitor.reportDuration("ug_deeplink_parse_zlink", 0, reportJson, startTime);
            PendingLink pendingLink = new PendingLink(uri, providerClipBoard, callback);
            if (LinkRegistry.callbacks == null) {
                LinkRegistry.callbacks = new CopyOnWriteArrayList<>();
            }
            LinkRegistry.callbacks.add(pendingLink);
        }
    }

    private static boolean isAppLink(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike parseIntent, this does nothing before init, so a new intent that arrives before init
     * is neither processed nor queued.
     */
    public static void parseNewIntent(Intent intent) {
        if (!isInited()) {
            return;
        }

        if (intent == null) {
            return;
        }

        parseIntent(intent);
    }

    /**
     * 自动判断是否应该进行Check操作
     */
    public static void checkSchemeAsync() {
        // Hands the same ClipboardTask that onFront uses to AppHelper.runOnMainThread instead of
        // reading the clipboard in this call.
        if (!isInited()) {
            return;
        }
        DeepLinkHandler handler = DeepLinkHandler.SingletonHolder.instance;
        AppHelper.runOnMainThread(new ClipboardTask(handler));
    }

    /**
     * 自动判断是否应该进行Check操作
     */
    public static void checkScheme() {
        // Reads the clipboard during this call and passes the current time with the clip to the
        // handler.
        if (!isInited()) {
            return;
        }
        DeepLinkFlags deepLinkFlags = new DeepLinkFlags();
        DeepLinkHandler handler = DeepLinkHandler.SingletonHolder.instance;
        long currentTime = System.currentTimeMillis();
        ClipData clipData = AppHelper.readClipboardData(handler.application, deepLinkFlags);
        handler.handleClipboard(deepLinkFlags, currentTime, clipData);
    }

    /**
     * 自动判断是否应该进行Check操作
     */
    public static void checkScheme(ClipData clipData) {
        // Uses the caller's clip with -1 as its time value instead of reading the clipboard.
        if (!isInited()) {
            return;
        }
        DeepLinkFlags deepLinkFlags = new DeepLinkFlags();
        DeepLinkHandler handler = DeepLinkHandler.SingletonHolder.instance;
        handler.handleClipboard(deepLinkFlags, -1L, clipData);
    }

    /**
     * 自动判断是否应该处理Fission数据
     */
    public static void checkFission(String accessToken) {
        // An empty invitation code makes the two-argument version look one up in the local store
        // or on the clipboard.
        checkFission(accessToken, "");

    }

    /**
     * Before init this does nothing. The outcome goes to the fission helper's invitation listener,
     * except when no share URL can be built, in which case the method returns without any
     * notification.
     */
    public static void obtainInvitationCode(final String accessToken) {
        if (!isInited()) {
            return;
        }

        AppHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {

                FissionHelper helper = FissionHelper.InstanceHolder.instance;
                String code = accessToken;
                CallbackForFission callback = AppHelper.getFissionCallback();
                // The host callback's token is used only when the given token is empty.
                if (TextUtils.isEmpty(code) && callback != null) {
                    code = callback.getAccessToken();
                }

                String response = null;
                try {
                    String baseUrl = helper.buildShareBaseUrl(callback);
                    if (TextUtils.isEmpty(baseUrl)) {
                        return;
                    }

                    String url = baseUrl + "share/get_invite_code";
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("luckycat-token", code);
                    url = helper.appendDeviceParams(url, null);
                    INetwork network = ServiceLocator.getService(INetwork.class);
                    if (network != null) {
                        try {
                            try {
                                // Both branches execute throw null, which raises a
                                // NullPointerException; the enclosing catch handles it, so the GET
                                // is sent whether or not the network monitor reports a connection.
                                if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                                    throw null;
                                }
                                throw null;
                            } catch (Exception e) {
                                response = network.get(url, headers, true, 100 * 1024L);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                String newCode = "";
                // An empty or missing response is reported with code -1 and a fixed message.
                if (TextUtils.isEmpty(response)) {
                    helper.notifyInvitationResult(-1, "\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38", "");
                } else {
                    try {
                        JSONObject joRes = new JSONObject(response);
                        // A missing "err_no" defaults to 1. The returned "invite_code", or an
                        // empty string when "data" is absent, is stored as this user's own code
                        // before listeners are told; a malformed body is reported with code -2.
                        int errCode = joRes.optInt("err_no", 1);
                        String errTips = joRes.optString("err_tips");
                        JSONObject joData = joRes.optJSONObject("data");
                        if (joData != null) {
                            newCode = joData.optString("invite_code");
                        }
                        helper.setSelfInvitationCode(newCode);
                        helper.notifyInvitationResult(errCode, errTips, newCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        helper.notifyInvitationResult(-2, "\u5904\u7406\u54cd\u5e94\u6570\u636e\u51fa\u9519", newCode);
                    }
                }
            }
        });
    }


    /**
     * Before init this does nothing. The outcome goes to the fission helper's fission listener;
     * when no share URL can be built, the method returns without notifying.
     */
    public static void checkFission(final String accessToken, final String invitationCode) {
        if (!isInited()) {
            return;
        }

        AppHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {

                String code = accessToken;
                String fissionCode = invitationCode;
                CallbackForFission callback = null;
                // The host callback's token is used only when the given token is empty.
                if (TextUtils.isEmpty(code)) {
                    callback = AppHelper.getFissionCallback();
                    if (callback != null) {
                        code = callback.getAccessToken();
                    }
                }

                DeepLinkHandler handler = DeepLinkHandler.SingletonHolder.instance;
                // With no code given, the stored "invitation_code" is tried first; a stored code
                // equal to the user's own code counts as none, so that case falls back to the
                // clipboard.
                if (TextUtils.isEmpty(fissionCode)) {
                    // 从本地记录或剪贴板中查找邀请码，忽略自己的邀请码
                    String pendingCode = "";
                    // When no "fission" handler is registered, the lookup is skipped and an empty
                    // code is posted.
                    ClipLinkHandler fissionHandler = handler.handlers.get("fission");
                    if (fissionHandler != null) {
                        boolean storeRead = false;
                        try {
                            InvitationStore instance = InvitationStore.getInstance(getApplication());
                            if (instance != null) {
                                pendingCode = instance.getString("invitation_code", "");
                                String localCode = instance.getString("self_invitation_code", "");
                                if (localCode.equals(pendingCode)) {
                                    pendingCode = null;
                                }
                            } else {
                                pendingCode = null;
                            }
                            // Reached only without an exception; if reading the store fails,
                            // storeRead stays false, the clipboard is not read and an empty code
                            // is posted.
                            storeRead = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            pendingCode = "";
                        }

                        if (storeRead) {
                            try {
                                // Clipboard fallback: the first clip text that the fission handler
                                // accepts is taken, its prefix is stripped, and the code is
                                // extracted from that link's "zlink_data" parameter.
                                if (TextUtils.isEmpty(pendingCode)) {
                                    DeepLinkFlags flags = new DeepLinkFlags();
                                    ClipData clipData = AppHelper.readClipboardData(handler.application, flags);
                                    List<String> links = handler.extractClipTexts(clipData);
                                    String fission = "";
                                    if (!AppHelper.isListEmpty(links)) {
                                        for (String link : links) {
                                            if (handler.dispatchToHandler(fissionHandler, flags, link, clipData)) {
                                                fission = link;
                                                break;
                                            }
                                        }
                                    }
                                    // Assumes the "fission" handler is a FissionHandler; any other
                                    // type throws ClassCastException, which the catch below
                                    // prints, leaving the code empty.
                                    FissionHandler fissionLinkHandler = (FissionHandler) fissionHandler;
                                    if (TextUtils.isEmpty(fission)) {
                                        pendingCode = "";
                                    } else {
                                        fission = fissionLinkHandler.stripFissionPrefix(fission);
                                        Uri uri = TextUtils.isEmpty(fission) ? null : Uri.parse(fission);
                                        String zlinkData = null;
                                        try {
                                            zlinkData = uri == null ? null : uri.getQueryParameter("zlink_data");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        pendingCode = fissionLinkHandler.extractUgCode(zlinkData);
                                    }
                                    InvitationStore store = InvitationStore.getInstance(getApplication());
                                    String localCode = store == null ? null : store.getString("self_invitation_code", null);
                                    // A code taken from the clipboard that equals the user's own
                                    // code is also dropped, so users do not bind to their own
                                    // invitation.
                                    if (localCode != null && localCode.equals(pendingCode)) {
                                        pendingCode = "";
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    fissionCode = pendingCode;
                }

                // 请求时使用的token
                FissionHelper helper = FissionHelper.InstanceHolder.instance;
                HashMap<String, String> headers = new HashMap<>();
                headers.put("luckycat-token", code);
                // The callback is fetched again here rather than reusing the one from the token
                // lookup, because that one stays null whenever a token was passed in.
                String baseUrl = helper.buildShareBaseUrl(AppHelper.getFissionCallback());
                if (TextUtils.isEmpty(baseUrl)) {
                    return;
                }
                String url = baseUrl + "share/post_invite_code";
                url = helper.appendDeviceParams(url, null);
                JSONObject param = new JSONObject();
                // The body is a JSON object holding only "invite_code", which may be an empty
                // string when no code was found.
                AppHelper.putStringSafely(param, "invite_code", fissionCode);

                String response = null;
                // getBytes uses the platform default charset, which is UTF-8 on Android and
                // matches the declared content type.
                byte[] data = param.toString().getBytes();
                INetwork network = ServiceLocator.getService(INetwork.class);
                if (network != null) {
                    try {
                        try {
                            // Both branches execute throw null, so the catch block always sends
                            // the POST; a failure during the send is printed and leaves the
                            // response null.
                            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                                throw null;
                            }
                            throw null;
                        } catch (Exception e) {
                            response = network.post(url, headers, data, 0L, false, "application/json; charset=utf-8", true);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        AppHelper.putStringSafely(null, "code", e.getMessage());
                        response = null;
                    }
                }

                String extra = "";
                if (TextUtils.isEmpty(response)) {
                    helper.notifyFissionResult(-1, "\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38", "");
                } else {
                    try {
                        JSONObject joRes = new JSONObject(response);
                        // Here a missing "err_no" defaults to -1, so a body without it counts as a
                        // failure; "extra" becomes null when "data" is absent.
                        int errCode = joRes.optInt("err_no", -1);
                        String errTips = joRes.optString("err_tips");
                        JSONObject joData = joRes.optJSONObject("data");
                        if (joData != null) {
                            extra = joData.optString("extra");
                        } else {
                            extra = null;
                        }
                        helper.notifyFissionResult(errCode, errTips, extra);

                        // Only a success code with non-empty extra data stores the binding under
                        // "fission_bind_info" and removes the invitation text that the fission
                        // handler recorded from the clipboard.
                        if (errCode == 0 && !TextUtils.isEmpty(extra)) {
                            // 保存绑定信息
                            InvitationStore store = InvitationStore.getInstance(getApplication());
                            if (store != null) {
                                store.putString("fission_bind_info", extra);
                            }
                            // 裂变绑定完成，删除邀请码剪贴板记录
                            FissionHandler fissionHandler = (FissionHandler) DeepLinkHandler.SingletonHolder.instance.getHandler("fission");
                            if (fissionHandler != null) {
                                AppHelper.removeClipboardText(getApplication(), fissionHandler.pendingLink,
                                        fissionHandler.pendingClipData);
                                // Clearing the handler's pending link and code after removal keeps
                                // a later pass from removing or using them again.
                                fissionHandler.pendingLink = null;
                                fissionHandler.pendingCode = null;
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        helper.notifyFissionResult(-2, "\u5904\u7406\u54cd\u5e94\u6570\u636e\u51fa\u9519", extra);
                    }
                }
            }
        });
    }


    /**
     * 改写url，自动添加invitation code
     */
    public static String processUrl(String originalUrl, String code, Object extra) {
        // A non-empty code is saved as the user's own code, which checkFission then uses to ignore
        // self-invitations found in the store or on the clipboard.
        if (!TextUtils.isEmpty(code)) {
            InvitationStore store = InvitationStore.getInstance(getApplication());
            if (store != null) {
                store.putString("self_invitation_code", code);
            }
        }
        if (!TextUtils.isEmpty(originalUrl)) {
            String url = originalUrl;
            Uri.Builder builder = null;
            try {
                builder = Uri.parse(originalUrl).buildUpon();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If parsing fails, builder stays null and the original URL is returned unchanged.
            if (builder != null) {
                JSONObject zLinkData = new JSONObject();
                try {
                    zLinkData.put("ug_code", code);
                    zLinkData.put("extra", extra);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                builder.appendQueryParameter("zlink_data", zLinkData.toString());
                url = builder.toString();
            }
            return url;
        }
        return originalUrl;
    }

    public static void writeTextToClipboard(Context context, CharSequence label, CharSequence text) {
        // A forbidden clipboard makes the write a no-op; otherwise it goes through the external
        // ClipboardApi service when that mode is on, or AppHelper when it is off.
        if (AppHelper.isClipboardCheckForbidden(context)) {
            return;
        }
        if (AppHelper.isClipboardOutsideEnabled()) {
            ClipboardApi service = ServiceLocator.getService(ClipboardApi.class);
            if (service != null) {
                service.setLabeledClipText(context, label, text);
            }
        } else {
            AppHelper.setClipboardText(context, label, text);
        }
    }

    /**
     * In the local branch the text is added as an extra item to the current primary clip; when
     * there is no current clip, nothing is written.
     */
    public static void appendTextToClipboard(Context context, CharSequence text) {
        if (AppHelper.isClipboardCheckForbidden(context)) {
            return;
        }
        if (AppHelper.isClipboardOutsideEnabled()) {
            ClipboardApi service = ServiceLocator.getService(ClipboardApi.class);
            if (service != null) {
                service.setClipText(context, text);
            }
        } else {
            try {
                ClipboardManager clipboardManager = AppHelper.getClipboardManager(context);
                if (clipboardManager != null) {
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    if (clipData != null) {
                        ClipData.Item item = new ClipData.Item(text);
                        clipData.addItem(item);
                        clipboardManager.setPrimaryClip(clipData);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * 初始化监控
     */
    public static void initMonitor() {
        // The local copy shadows the static field of the same name; throwing here is how callers
        // learn that init has not run.
        final Application sApplication = DeepLinkApi.sApplication;
        if (sApplication == null) {
            throw new IllegalArgumentException("DeepLinkApi.init must be inited in advance");
        }
        AppHelper.runOnMainThread(new MonitorInitTask(sApplication));
    }

    public static boolean getAutoCheck() {
        return sAutoCheck;
    }

    /**
     * Takes effect on the next foreground event, when canTryAutoCheck reads it again.
     */
    public static void setAutoCheck(boolean autoCheck) {
        sAutoCheck = autoCheck;
    }

    /**
     * Throws instead of returning null when AppHelper has no dependency, so callers can use the
     * result directly.
     */
    public static IDeepLinkDepend getDeepLinkDepend() {
        IDeepLinkDepend depend = AppHelper.getDeepLinkDepend();
        if (depend == null) {
            throw new IllegalStateException("DeepLinkDependAbility has not init");
        }
        return depend;
    }

    public static boolean ismForbiddenCheckClipBoard() {
        return mForbiddenCheckClipBoard;
    }

    public static UriType getUriType() {
        return sUriType;
    }

    public static void setUriType(UriType uriType) {
        sUriType = uriType;
    }

    /**
     * Restoring ILLEGAL lets the next link through setCallUriForAppLink be classified and reported
     * again.
     */
    public static void reset() {
        setUriType(UriType.ILLEGAL);
    }

    public static void setDebug(boolean isDebug) {
        AppHelper.debugEnabled = isDebug;
    }

    public static LaunchLogManager getLaunchLogManager() {
        return LaunchLogManager.Holder.instance;
    }

    /**
     * 是否位于前台
     *
     * @return 是否位于前台
     */
    public static boolean isOnForeground() {
        return isOnForeground.get();
    }

    /**
     * 是否禁止再次读取剪贴板
     *
     * @param isForbid 是否禁止再次读取剪贴板
     */
    public static void setForbidCheckClipboard(boolean isForbid) {
        // When true, a foreground event that passes canTryAutoCheck only requests the device
        // fingerprint and leaves the clipboard alone.
        sForbidCheckClipboard.getAndSet(isForbid);
    }

    public static DeepLinkDependAbility getDeepLinkDependAbility() {
        return sDeepLinkDependAbility;
    }

    /**
     * 异步上报 Referrer
     */
    public static void referrerAndUploadForHuaWeiAsync(final Context context, final boolean forceUpload) {
        // Same upload as the synchronous version below, but handed to AppHelper.runOnMainThread
        // instead of running in the caller's thread.
        AppHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WakeUpService.StartServiceHookPayload.instance.uploadReferrer(context, forceUpload);
            }
        });
    }

    /**
     * 上报 Referrer
     */
    public static void referrerAndUploadForHuaWei(Context context, boolean forceUpload) {
        WakeUpService.StartServiceHookPayload.instance.uploadReferrer(context, forceUpload);
    }
}
