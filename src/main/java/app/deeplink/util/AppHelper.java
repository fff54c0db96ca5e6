/*
 * Static helpers for the deep-link SDK, clipboard handling, passport event reporting and plain
 * HTTP fetching; many of them look up an optional dependency through DeepLinkApi or ServiceLocator
 * and quietly do nothing, or return null or "", when it is absent. The clipboard path starts in
 * readClipboardData, which sets the DeepLinkFlags fields. handleClipboardInternal (reached
 * directly or through dispatchClipboardHandling) turns those flags into a checked value and asks
 * the deep-link dependency about them; when the dependency says the clipboard was handled,
 * removeClipboardText deletes the matching entry. Passport reports run from
 * reportLogEventWithResult or reportNetError through reportPassportEvent into sendPassportEvent,
 * which stamps the SDK version fields. The two static fields are shared process-wide:
 * ensureHandler receives the ensureNotReached reports and debugEnabled gates logDebugIfEnabled.
 */
package app.deeplink.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebView;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.parser.MimeType;
import com.bytedance.frameworks.baselib.network.http.parser.StreamParser;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.router.SmartRouter;
import com.bytedance.router.listener.error.ErrorType;
import com.bytedance.router.listener.error.SmartRouterException;
import com.bytedance.services.apm.api.IEnsure;
import com.bytedance.ttnet.TTNetInit;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.bytedance.ug.sdk.deeplink.CallBackForAppLink;
import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.bytedance.ug.sdk.deeplink.DeepLinkDependAbility;
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend;
import com.bytedance.ug.sdk.deeplink.UriType;
import com.bytedance.ug.sdk.deeplink.fission.CallbackForFission;
import com.bytedance.ug.sdk.deeplink.interfaces.IExecutor;

import app.sdk.deeplink.core.service.ServiceLocator;
import app.deeplink.DeepLinkFlags;
import deeplink.clipboard.ClipboardApi;
import deeplink.settings.SettingsFetchState;
import deeplink.settings.SettingsStore;
import app.deeplink.storage.InvitationStore;
import app.deeplink.task.ClipboardTask;
import app.deeplink.task.SchemaTask;
import app.support.utils.AppUtils;
import app.nativeloader.NativeLibLoader;
import app.floatwindow.SmartRouterErrorHandler;
import com.bytedance.router.RouterRequest;
import com.bytedance.router.listener.RouterErrorListener;
import app.rpc.invoke.util.CharSequenceUtils;
import app.passport.log.LogListener;
import app.passport.log.LogRecord;
import app.passport.log.LogoutLogRecord;
import app.passport.reflect.BridgeCaller;
import app.passport.api.ApiDialogResult;
import app.passport.api.ApiNextResult;
import app.passport.api.ApiResult;
import app.passport.region.CountryCodeInfo;
import app.passport.event.PassportEventReporter;
import app.passport.config.DimensionUtils;
import app.network.tnc.HttpRequestConfig;
import app.network.tnc.HttpStreamCallback;
import app.response.ResponseState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.Inflater;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 深度链接、剪贴板、passport事件上报、TTNet配置与网络请求相关的静态工具方法。
 */
public class AppHelper {
    /**
     * Target of the three ensureNotReached methods; while it is null, every one of those reports
     * is dropped without error.
     */
    public static IEnsure ensureHandler;
    /**
     * Read on each logDebugIfEnabled call; volatile, so a change written on one thread is seen by
     * the next check on any other thread.
     */
    public static volatile boolean debugEnabled;

    /**
     * Returns null for a null context or when the lookup fails on a thread that already has a
     * looper; a failure in the retry after Looper.prepare is not caught and reaches the caller.
     */
    public static ClipboardManager getClipboardManager(Context context) {
        ClipboardManager clipboard = null;
        if (context != null) {
            try {
                clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            } catch (Throwable t) {
                logErrorDetail("ClipboardUtils", "Can't create handler inside thread that has not called Looper.prepare() ", t);
                // The retry happens only on a thread with no looper: Looper.prepare gives it one
                // and the service lookup runs a second time.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                    clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                }
            }
        }
        return clipboard;
    }

    /**
     * Maps type 1 to 6 onto the same provider keys that saveProviderString writes; any other type,
     * a thrown exception or a non-String value yields "". For example, type 4 reads "tnc_config"
     * and type 9 returns "".
     */
    public static String getTtnetProviderString(Context context, int type) {
        Object object = "";
        try {
            switch (type) {
                case 1:
                    object = TTNetInit.getTTNetDepend().getProviderString(context, "ssids", "");
                    break;
                case 2:
                    object = TTNetInit.getTTNetDepend().getProviderString(context, "dns", "");
                    break;
                case 3:
                    object = TTNetInit.getTTNetDepend().getProviderString(context, "https_dns", "");
                    break;
                case 4:
                    object = TTNetInit.getTTNetDepend().getProviderString(context, "tnc_config", "");
                    break;
                case 5:
                    object = TTNetInit.getTTNetDepend().getProviderString(context, "tnc_etag", "");
                    break;
                case 6:
                    object = TTNetInit.getTTNetDepend().getProviderString(context, "tnc_abtest", "");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
        // Guards against the provider returning null or another type, so callers always get a
        // non-null String.
        return object instanceof String ? (String) object : "";
    }

    /**
     * Null when DeepLinkApi has no dependency ability registered; otherwise whatever the ability
     * returns, which may itself be null.
     */
    public static IDeepLinkDepend getDeepLinkDepend() {
        DeepLinkDependAbility ability = DeepLinkApi.getDeepLinkDependAbility();
        if (null == ability) {
            return null;
        }
        return ability.getDeepLinkDepend();
    }

    /**
     * 从TTNet依赖中获取host后缀，未初始化时抛出异常
     */
    public static String getHostSuffix2() {
        String result = "";
        // The dependency is read on every call, so a suffix set later is picked up by the next
        // call.
        result = TTNetInit.getTTNetDepend().getHostSuffix();
        if (result == null || TextUtils.isEmpty(result)) {
            throw new IllegalArgumentException("hostSuffix is not init !!!");
        }
        return result;
    }

    /**
     * A null or empty name becomes "webx", and a name already starting with "webx_" is returned
     * unchanged; any other name goes through AppUtils.concatTwo with "webx_" first. Used to build
     * the tags for logError, logWarning and logAndroidError.
     */
    public static String toWebxName(String name) {
        if (TextUtils.isEmpty(name)) {
            name = "webx";
        } else if (!name.startsWith("webx_")) {
            name = AppUtils.concatTwo("webx_", name);
        }
        return name;
    }

    /**
     * 解析uri，有scheme时去掉scheme和query；非层级uri返回null
     */
    public static String normalizeUri(String strUri) {
        final Uri uri = Uri.parse(strUri);
        if (!uri.isHierarchical()) {
            return null;
        }
        if (!TextUtils.isEmpty(uri.getScheme())) {
            return "//" + uri.getAuthority() + uri.getPath();
        }
        return strUri;
    }

    public static String getUriWithoutQuery(String strUri) {
        String ret = "";
        final Uri uri = Uri.parse(strUri);
        if (!uri.isHierarchical()) {
            return null;
        }
        if (!TextUtils.isEmpty(uri.getScheme())) {
            ret = new StringBuilder(uri.getScheme()).append("://").append(uri.getAuthority()).append(uri.getPath()).toString();
        } else {
            ret = "//" + uri.getAuthority() + uri.getPath();
        }
        return ret;
    }

    /**
     * Any failure, for example a null uriType, is logged and the partly filled object is still
     * returned, so callers never get null.
     */
    public static JSONObject buildDeepLinkEvent(UriType uriType, String data) {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put("act_uri", data);
            eventData.put("act_uri_type", uriType.toString());
            // Seconds, not milliseconds, stored as a string: 12345678 ms becomes "12345".
            eventData.put("act_time", String.valueOf(System.currentTimeMillis() / 1000));
            eventData.put("growth_deepevent", "1");
        } catch (Throwable t) {
            AppHelper.logErrorDetail("DeepLinkApi", "EventData getSchemeParams error", t);
        }
        return eventData;
    }

    /**
     * read cookie information from cookie manager
     */
    public static String getCookieValue(String url, String key) {
        try {
            String allCookie = null;
            // The cookie string for the url comes from BridgeCaller.callMethod; if that call
            // throws, the outer catch prints the trace and "" is returned.
            Object obj = BridgeCaller.callMethod(null, "CookieManager", "getCookie", new Object[]{url});
            try {
                // A result that is not a String makes the cast throw; the throw is swallowed and
                // allCookie stays null, which leads to "".
                allCookie = (String) obj;
            } catch (Throwable th) {
            }
            String[] cookies;
            if (!TextUtils.isEmpty(allCookie)) {
                // Pairs are split on ';' and then on '='. The name is trimmed and compared
                // ignoring case, and the value is returned untrimmed: in "a=1; sid=xyz" the key
                // "SID" gives "xyz". Only the text between the first and second '=' is returned,
                // so "k=a=b" gives "a".
                for (String cookie : allCookie.split(";")) {
                    if (!(TextUtils.isEmpty(cookie) || (cookies = cookie.split("=")) == null || cookies.length < 2 || cookies[0] == null)) {
                        if (cookies[0].trim().equalsIgnoreCase(key)) {
                            return cookies[1];
                        }
                    }
                }
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        // Returned for no cookies, no matching key, or any failure, so callers cannot tell these
        // cases apart.
        return "";
    }

    /**
     * Host and path are joined with no separator, so path needs its own leading slash.
     */
    public static String buildHttpsUrl(String path) {
        return AppUtils.newBuilderWithString("https://").append(DimensionUtils.getInstance().getHost()).append(path).toString();
    }

    /**
     * Treats null the same as an empty list.
     */
    public static boolean isListEmpty(List data) {
        return data == null || data.size() <= 0;
    }


    /**
     * 使用sp记录key是否已访问过，首次访问时标记并返回true
     */
    public static boolean checkAndMarkOnce(Context context, String key) {
        // A null context counts as "already visited", so the first-visit branch is never taken
        // without a context.
        if (null == context)
            return false;

        //检查是否访问过
        boolean visited = false;
        // getInstance is called, and checked for null, before the static preferences field is read
        // below; a null instance throws NullPointerException here.
        Objects.requireNonNull(InvitationStore.getInstance(context));
        // With null preferences or an empty key, visited stays false, so the key is written and
        // true is returned on every such call.
        if (InvitationStore.preferences != null && !TextUtils.isEmpty(key))
            visited = InvitationStore.preferences.getBoolean(key, false);

        // Example: the first call with key "k" stores true and returns true; every later call with
        // "k" reads true and returns false.
        if (visited)
            return false;

        //储存新的访问状态
        InvitationStore.getInstance(context).putBoolean(key, true);

        return true;
    }

    /**
     * Either switch blocks clipboard access: the stored "deeplink_forbid_check_clipboard" setting
     * (default false) or the global flag on DeepLinkApi.
     */
    public static boolean isClipboardCheckForbidden(Context context) {
        return SettingsStore.getBoolean(context, "deeplink_forbid_check_clipboard", false) ||
                DeepLinkApi.ismForbiddenCheckClipBoard();
    }

    /**
     * 判断请求路径是否以某条延迟规则开头
     */
    public static boolean isRequestDelayed(String requestPath, Set<String> list) {
        // Prefix match only: path "/api/feed/list" matches rule "/api/feed" but not "/feed". Empty
        // rules are skipped, and a null set or empty path gives false.
        if (StringUtils.isEmpty(requestPath)) {
            return false;
        }

        if (list != null) {
            for (String path : list) {
                if (TextUtils.isEmpty(path) || !requestPath.startsWith(path)) {
                    continue;
                }

                // The first rule that matches in the set's iteration order is the one logged; the
                // result is true whichever rule matches.
                if (Logger.debug()) {
                    Logger.d("RequestDelayHelper", "app delay, matched, rule is " + path + " request path is " + requestPath);
                }

                return true;
            }
        }

        return false;

    }

    public static boolean isHierarchicalUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        return Uri.parse(uri).isHierarchical();
    }

    /**
     * load library safely
     */
    public static void loadLibrarySafely(String libname) {
        // When the proxy reports the call as supported, the method returns without loading
        // anything.
        if (PatchProxy.proxy(new Object[]{libname}, null, null, true, 8281).isSupported) {
            return;
        }

        try {
            NativeLibLoader.loadLibrary(libname);
        } catch (Throwable t) {
            // Fallback when the loader throws; a failure here is not caught and reaches the
            // caller.
            System.loadLibrary(libname);
        }
    }

    /**
     * True only when the calling thread's looper is the main looper; a background thread without a
     * looper compares null and gets false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Reads the shared fetched flag of SettingsFetchState at call time; nothing is cached here.
     */
    public static boolean isSettingsFetched() {
        return SettingsFetchState.fetched.get();
    }

    /**
     * 根据 Build 类获取手机信息判断是否 VIVO 机型
     */
    public static boolean isVivoDevice() {
        // Brand, model and manufacturer are each tested, in that order, for the substring "vivo"
        // ignoring case; a match in any one is enough, and empty fields are skipped.
        String brand = Build.BRAND;
        if (!TextUtils.isEmpty(brand)) {
            if (brand.toLowerCase().contains("vivo")) {
                return true;
            }
        }

        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            if (model.toLowerCase().contains("vivo")) {
                return true;
            }
        }

        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            if (manufacturer.toLowerCase().contains("vivo")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Each ensureNotReached overload forwards to ensureHandler and drops the report while it is
     * null.
     */
    public static void ensureNotReached(String message) {
        if (ensureHandler == null)
            return;
        ensureHandler.ensureNotReachHere(message);
    }

    public static void ensureNotReachedError(Throwable t) {
        if (ensureHandler != null) {
            ensureHandler.ensureNotReachHere(t);
        }
    }

    public static void ensureNotReachedWithMessage(Throwable t, String message) {
        if (ensureHandler != null) {
            ensureHandler.ensureNotReachHere(t, message);
        }
    }

    public static void parseErrorResponse(ApiResult apiResult, JSONObject response) {
        // "error_code" takes priority over "code". When neither is present, or the value is not a
        // number, the existing errorCode is kept because it is passed as the default.
        if (response.has("error_code")) {
            apiResult.errorCode = response.optInt("error_code", apiResult.errorCode);
        } else if (response.has("code")) {
            apiResult.errorCode = response.optInt("code", apiResult.errorCode);
        }
        // optString returns "" for a missing key, so an absent description or captcha overwrites
        // earlier values with "".
        apiResult.errorDescription = response.optString("description");
        apiResult.captcha = response.optString("captcha");
        response.optString("alert_text");
        if (apiResult.errorCode == 1001 && (apiResult instanceof ApiDialogResult)) {
            response.optString("dialog_tips");
        }
        if (apiResult.errorCode == 1057 && (apiResult instanceof ApiDialogResult)) {
            response.optString("dialog_tips");
            response.optString("next_url");
        }
        if (apiResult.errorCode == 1057 && (apiResult instanceof ApiNextResult)) {
            response.optString("dialog_tips");
            response.optString("next_url");
        }
        if (apiResult.errorCode == 1075) {
            response.optLong("apply_time");
            response.optString("avatar_url");
            response.optString("nick_name");
            response.optString("token");
            response.optLong("cancel_time");
        }
    }

    /**
     * A null or unparsable URL, or one without a path, throws inside the try, so nothing is sent.
     * When a Throwable is given, errorMsg is ignored.
     */
    public static void reportNetError(String url, Throwable th, int errorCode, String errorMsg) {
        try {
            JSONObject params = new JSONObject();
            params.put("urlpath", new URI(url).getPath().toLowerCase());
            if (th != null) {
                params.put("exception_stack_trace", Log.getStackTraceString(th));
                params.put("exception_msg", th.getMessage());
            } else if (!TextUtils.isEmpty(errorMsg)) {
                params.put("exception_msg", errorMsg);
            }
            params.put("errorCode", errorCode);
            params.put("passport-sdk-version", 30690);
            params.put("sdkVersion", 2);
            sendPassportEvent("passport_net_err", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null message becomes "no message". The registered listener is cast to
     * SmartRouterErrorHandler, so any other listener type throws ClassCastException; with no
     * listener, nothing is reported.
     */
    public static void reportRouterError(ErrorType errorType, RouterRequest routerRequest, String message) {
        if (message == null) {
            message = "no message";
        }
        RouterErrorListener errorListener = SmartRouter.getErrorListener();
        if (errorListener != null) {
            ((SmartRouterErrorHandler) errorListener).onError(errorType, routerRequest, new SmartRouterException(message));
        }
    }

    /**
     * Same path as reportRouterError, but the error type and request are passed as null.
     */
    public static void reportRouterMessage(String message) {
        if (message == null) {
            message = "no message";
        }
        RouterErrorListener errorListener = SmartRouter.getErrorListener();
        if (errorListener != null) {
            ((SmartRouterErrorHandler) errorListener).onError(null, null, new SmartRouterException(message));
        }
    }

    /**
     * 设为默认状态，并把当前状态同步到lastState
     */
    public static void applyDefaults(ResponseState responseState) {
        responseState.setState(ResponseState.DEFAULT_STATE);
        // Copies the state after setState runs, so lastState holds whatever setState stored rather
        // than the raw constant.
        responseState.lastState = responseState.state;
    }

    /**
     * err_code is passed on as the event name, err_msg as the platform and log_id as the scene. A
     * null logRecord reports a failure with errorCode -1, no url path and no extra params.
     */
    public static void reportLogEventWithResult(String err_code, String err_msg, String log_id, LogRecord logRecord, LogListener logListener) {
        String str;
        JSONObject obj = null;
        if (logRecord != null) {
            // The description falls back to errorMsg when errorDesc is null or empty.
            str = logRecord.errorDesc;
            if (TextUtils.isEmpty(str)) {
                str = logRecord.errorMsg;
            }
            try {
                obj = new JSONObject();
                obj.put("logid", logRecord.logId);
                // Logout records add "logout_from" only when it is non-empty. If a put throws, obj
                // is still passed on with whatever it already holds.
                if (logRecord instanceof LogoutLogRecord) {
                    String logoutFrom = ((LogoutLogRecord) logRecord).logoutFrom;
                    if (!TextUtils.isEmpty(logoutFrom)) {
                        obj.put("logout_from", logoutFrom);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            reportPassportEvent(err_code, logRecord.urlPath, err_msg, log_id, logRecord.success, logRecord.errorCode, str, obj);
            return;
        }
        reportPassportEvent(err_code, null, err_msg, log_id, false, -1, null, null);
    }

    /**
     * Logs first, then forwards to the deep-link dependency; with no dependency the event is
     * dropped after the log attempt.
     */
    public static void sendDeepLinkEvent(String event, JSONObject params) {
        logDebug("DeepLinkApi", "onEvent event=" + event + ",jsonObject=" + params);
        if (DeepLinkApi.getDeepLinkDepend() != null) {
            DeepLinkApi.getDeepLinkDepend().onEvent(event, params);
        }
    }

    /**
     * On the main thread the clipboard is handled inline. From any other thread the same four
     * values go to the main handler as a ClipboardTask. handleClipboardInternal takes them in a
     * different order (flags, clip, schema, text) from this method.
     */
    public static void dispatchClipboardHandling(DeepLinkFlags deepLinkFlags, String schema, String clipboardText, ClipData clipData) {
        if (isMainThread()) {
            handleClipboardInternal(deepLinkFlags, clipData, schema, clipboardText);
        } else {
            postToMainHandler(new ClipboardTask(deepLinkFlags, clipData, schema, clipboardText));
        }
    }

    /**
     * 通过passport事件上报器上报event
     */
    public static void sendPassportEvent(String event, JSONObject params) {
        // Nothing is sent when no reporter is set. A null params object is passed to the reporter
        // unchanged.
        PassportEventReporter reporter = DimensionUtils.getInstance().getEventReporter();
        if (reporter != null) {
            if (params != null) {
                try {
                    // The version is added only when missing, so a value set by
                    // reportPassportEvent or reportNetError is kept; "params_for_special" is
                    // always overwritten.
                    if (!params.has("passport-sdk-version")) {
                        params.put("passport-sdk-version", 30690);
                    }
                    params.put("params_for_special", "uc_login");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            reporter.onEvent(event, params);
        }
    }

    /**
     * A null callback does nothing. Off the main thread the schema is posted as a SchemaTask, so
     * dealWithSchema runs later rather than before this method returns.
     */
    public static void dispatchAppLinkSchema(CallBackForAppLink callBackForAppLink, String schema) {
        if (callBackForAppLink != null) {
            if (isMainThread()) {
                callBackForAppLink.dealWithSchema(schema);
            } else {
                postToMainHandler(new SchemaTask(callBackForAppLink, schema));
            }
        }
    }

    /**
     * 从uri的zlink_data参数（或scheme参数中的zlink_data）解析出JSON
     */
    public static JSONObject parseZlinkData(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            // The direct "zlink_data" parameter wins. Only when it is empty is the "scheme"
            // parameter parsed as a second uri and its own "zlink_data" read, so the data is
            // looked for at most one level deep.
            String queryParameter = uri.getQueryParameter("zlink_data");
            if (TextUtils.isEmpty(queryParameter)) {
                queryParameter = uri.getQueryParameter("scheme");
                if (TextUtils.isEmpty(queryParameter)) {
                    return null;
                }
                queryParameter = Uri.parse(queryParameter).getQueryParameter("zlink_data");
            }
            if (!TextUtils.isEmpty(queryParameter)) {
                return new JSONObject(queryParameter);
            }
            return null;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * 从剪贴板中移除文本等于text的条目
     */
    public static void removeClipboardText(Context context, String text, ClipData clipData) {
        // In outside-clipboard mode the whole job goes to ClipboardApi, even when text is empty or
        // clipData is null. Otherwise only items whose text equals this text are dropped. Items without
        // text are kept.
        if (!isClipboardCheckForbidden(context)) {
            // In outside-clipboard mode, nothing happens when ClipboardApi is not registered.
            if (isClipboardOutsideEnabled()) {
                ClipboardApi clipboardApi = ServiceLocator.getService(ClipboardApi.class);
                if (clipboardApi != null) {
                    clipboardApi.setClipDataWithLabel(context, text, clipData);
                }
            } else if (!TextUtils.isEmpty(text) && clipData != null) {
                ClipboardManager clipboardManager = getClipboardManager(context);
                if (clipboardManager != null) {
                    ClipData clipDataWithLabel = null;
                    ClipData.Item item;
                    ArrayList keptItems;
                    // A clip with zero items leaves clipDataWithLabel null, and the item count
                    // check below then leaves the clipboard untouched.
                    if (clipData.getItemCount() > 0) {
                        keptItems = new ArrayList();
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            item = clipData.getItemAt(i);
                            if (item != null && (item.getText() == null || !text.equals(item.getText().toString()))) {
                                keptItems.add(item);
                            }
                        }
                        // The kept items are rebuilt under the original description, so the label
                        // and MIME types survive. For items "a", "b", "a" and text "a", the new
                        // clip holds only "b".
                        if (keptItems.size() > 0) {
                            ClipDescription description = clipData.getDescription();
                            clipDataWithLabel = new ClipData(description, (ClipData.Item) keptItems.get(0));
                            for (int k = 1; k < keptItems.size(); k++) {
                                clipDataWithLabel.addItem((ClipData.Item) keptItems.get(k));
                            }
                        }
                    }
                    try {
                        if (clipDataWithLabel != null) {
                            clipboardManager.setPrimaryClip(clipDataWithLabel);
                        } else if (clipData.getItemCount() > 0) {
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
                        }
                    } catch (Throwable th) {
                    }
                }
            }
        }
    }

    /**
     * Empty input gives null without parsing; parseZlinkData does its own error handling, and this
     * catch covers Uri.parse as well.
     */
    public static JSONObject parseZlinkDataFromString(String uriString) {
        if (TextUtils.isEmpty(uriString)) {
            return null;
        }
        try {
            return parseZlinkData(Uri.parse(uriString));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes only through the deep-link dependency; with none registered the message is dropped.
     */
    public static void logDebug(String tag, String detailMessage) {
        if (DeepLinkApi.getDeepLinkDepend() != null)
            DeepLinkApi.getDeepLinkDepend().logD(tag, detailMessage);
    }

    public static void postToMainHandler(Runnable runnable) {
        // Prefers the handler DeepLinkApi provides. Only when it is null is a new handler bound to
        // the main looper created, and a new one is created on each such call.
        Handler handler = DeepLinkApi.getHandler();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    /**
     * Same fields as reportNetError without the url path. Any failure while building or sending is
     * printed and swallowed.
     */
    public static void reportCommonError(Throwable th) {
        try {
            JSONObject params = new JSONObject();
            params.put("exception_stack_trace", Log.getStackTraceString(th));
            params.put("exception_msg", th.getMessage());
            params.put("passport-sdk-version", 30690);
            params.put("sdkVersion", 2);
            sendPassportEvent("passport_common_err", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final <K, V> void putNonEmpty(Map<K, V> map, K k, V v) {
        if (map == null || k == null) {
            return;
        }
        // A key for which CharSequenceUtils.isBlank is true is ignored, as are a null map and a
        // null key.
        if ((k instanceof CharSequence) && CharSequenceUtils.isBlank((CharSequence) k)) {
            return;
        }
        //值为null时移除该key
        if (v == null) {
            // A null value removes the key instead of storing null: putNonEmpty(m, "a", null)
            // deletes "a" from m.
            map.remove(k);
        } else {
            map.put(k, v);
        }
    }

    /**
     * Does nothing when either map is null or the source is empty; existing target keys are
     * overwritten by source values.
     */
    public static final <K, V> void putAllNonEmpty(Map<K, V> target, Map<K, V> source) {
        if (target != null && source != null) {
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
    }

    /**
     * Unlike logDebug, this goes straight to the platform log and is controlled only by
     * debugEnabled.
     */
    public static void logDebugIfEnabled(String TAG, String msg) {
        if (debugEnabled) {
            Log.d(TAG, msg, null);
        }
    }

    /**
     * An empty key is skipped. Unlike putLongSafely and putStringSafely, json is not checked for
     * null here.
     */
    public static void putIntSafely(JSONObject json, String key, int value) {
        if (!(TextUtils.isEmpty(key))) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null or empty input gives null, and so does invalid JSON, through the catch.
     */
    public static CountryCodeInfo parseCountryCode(String str) {
        if (!TextUtils.isEmpty(str)) {
            JSONObject replace;
            try {
                replace = new JSONObject(str);
                Iterator<String> keys = replace.keys();
                CountryCodeInfo countryCodeInfo = new CountryCodeInfo();
                // Only the first key in iteration order is examined, so
                // '{"a":1,"country_code":86}' may yield info without a code.
                if (keys.hasNext()) {
                    String next = keys.next();
                    if (!TextUtils.isEmpty(next)) {
                        switch (next.hashCode()) {
                            case 1481071862:
                                if (next.equals("country_code")) {
                                    // '{"country_code":86}' gives countryCode 86; a non-numeric
                                    // value gives 0, since optInt falls back to 0.
                                    countryCodeInfo.countryCode = replace.optInt(next);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Valid JSON without a usable first key still returns a CountryCodeInfo whose
                // countryCode is untouched.
                return countryCodeInfo;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A null json or empty key is skipped; a JSONException is printed and swallowed.
     */
    public static void putLongSafely(JSONObject json, String key, long value) {
        if (json != null) {
            if (!TextUtils.isEmpty(key)) {
                try {
                    json.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Removes as many leading characters as prefix has, without checking that they equal prefix. With
     * a 3-character prefix and a 10-character input, the last 7 characters are decoded. Input no
     * longer than the prefix, or a decode failure, gives "".
     */
    public static String base64DecodeWithPrefix(String encoded, String prefix) {
        logDebug("DeepLinkApi", "Base64Util decode before decode:" + encoded);
        String decoded = "";
        // Null or empty encoded text or prefix skips decoding and returns "".
        if (!TextUtils.isEmpty(encoded) && !TextUtils.isEmpty(prefix)) {
            if (encoded.length() > prefix.length()) {
                String substring = encoded.substring(prefix.length());
                try {
                    // Flag 0 is the default Base64 mode; the bytes become a String in the platform
                    // default charset.
                    decoded = new String(Base64.decode(substring, 0));
                } catch (Throwable th) {
                    logErrorDetail("DeepLinkApi", "Base64Util decode decode error", th);
                }
            }
        }
        logDebug("DeepLinkApi", "Base64Util decode after decode:" + decoded);
        return decoded;
    }

    /**
     * A null json or empty key is skipped. A null value removes the key, because JSONObject.put
     * with null deletes the mapping.
     */
    public static void putStringSafely(JSONObject json, String key, String value) {
        if (json != null) {
            if (!TextUtils.isEmpty(key)) {
                try {
                    json.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A null webView does nothing. Loading stops first, then the wrapper's base context is swapped
     * for the given one when the view's context is a MutableContextWrapper.
     */
    public static void destroyWebView(WebView webView, Context context) {
        if (webView != null) {
            webView.stopLoading();
            if (context != null) {
                Context baseContext = webView.getContext();
                if (baseContext instanceof MutableContextWrapper) {
                    ((MutableContextWrapper) baseContext).setBaseContext(context);
                }
            }
            // Loading about:blank before destroy replaces the current page, and destroy is the
            // last call because the view cannot be used after it.
            webView.loadUrl("about:blank");
            webView.destroy();
        }
    }

    /**
     * Type 1 to 6 stores value under the same keys getTtnetProviderString reads. Any other type
     * still calls saveMapToProvider, but with an empty map.
     */
    public static void saveProviderString(Context context, int type, String value) {
        try {
            Map map = new LinkedHashMap();
            String key = "";
            switch (type) {
                case 1:
                    key = "ssids";
                    map.put(key, value);
                    break;
                case 2:
                    key = "dns";
                    map.put(key, value);
                    break;
                case 3:
                    key = "https_dns";
                    map.put(key, value);
                    break;
                case 4:
                    key = "tnc_config";
                    map.put(key, value);
                    break;
                case 5:
                    key = "tnc_etag";
                    map.put(key, value);
                    break;
                case 6:
                    key = "tnc_abtest";
                    map.put(key, value);
                    break;
                default:
                    break;
            }
            if (Logger.debug()) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("saveData = ");
                stringBuilder.append(value);
                Logger.d("PushService", stringBuilder.toString());
            }
            // Every exception here, including one from the network dependency, is swallowed, so
            // the caller cannot tell whether the save succeeded.
            TTNetInit.getTTNetDepend().saveMapToProvider(context, map);
        } catch (Exception e) {
        }
    }

    public static void handleClipboardInternal(DeepLinkFlags deepLinkFlags, ClipData clipData, String schema, String clipboardText) {
        IDeepLinkDepend deepLinkDepend;
        boolean clipboardChecked;
        // 外部剪贴板模式下以是否拿到数据为准，否则以读取剪贴板时记录的标记为准
        if (isClipboardOutsideEnabled()) {
            // In outside mode the flags are ignored and only a null clip counts as checked.
            clipboardChecked = clipData == null;
        } else {
            // A null flags object counts as checked. Otherwise readClipboardData's markers decide:
            // matched alone is enough, so a manager that was found but had no clip still gives
            // true.
            clipboardChecked = deepLinkFlags == null || deepLinkFlags.matched || deepLinkFlags.fromClipboard || deepLinkFlags.launched;
        }
        deepLinkDepend = getDeepLinkDepend();
        // The clipboard entry is removed only when the dependency reports it handled the clipboard
        // and clipboardText is non-empty.
        if ((deepLinkDepend != null ? deepLinkDepend.dealWithClipboard(clipboardChecked, schema) : false) && !TextUtils.isEmpty(clipboardText)) {
            removeClipboardText(DeepLinkApi.getApplication(), clipboardText, clipData);
        }
    }

    /**
     * Empty input is logged and gives the shared immutable empty map, as do opaque uris; callers
     * must not write into those results.
     */
    public static Map<String, String> parseQueryParams(String url) {
        if (TextUtils.isEmpty(url)) {
            Log.e("SmartRouter", "Slice url params but the url is null!!!");
            return Collections.EMPTY_MAP;
        }
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return Collections.EMPTY_MAP;
        }
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        HashMap hashMap = new HashMap();
        for (String name : queryParameterNames) {
            if (!TextUtils.isEmpty(name)) {
                String queryParameter = uri.getQueryParameter(name);
                if (queryParameter == null) {
                    queryParameter = "";
                }
                hashMap.put(name, queryParameter);
            }
        }
        return hashMap;
    }

    /**
     * Tags go through toWebxName, so an empty tag logs as "webx" and "net" logs as a
     * "webx_"-prefixed tag.
     */
    public static void logError(String tag, String msg) {
        Log.e(toWebxName(tag), msg);
    }

    /**
     * Output starts with a buffer the size of the input and is filled in 1 KB chunks until the
     * stream ends or its input runs out. If inflation throws, data still holds the input bytes,
     * and those bytes are what get decoded. Text uses the platform default charset.
     */
    public static String inflateToString(byte[] data) {
        // reset runs on a new Inflater before the input is set; the whole array is supplied at
        // once.
        Inflater inflater = new Inflater();
        inflater.reset();
        inflater.setInput(data, 0, data.length);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(data.length);
        try {
            byte[] buffer = new byte[1024];
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // Stops when nothing was produced and more input or a dictionary is needed; since
                // all input is already supplied, continuing would loop forever on truncated data.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, count);
            }
            data = byteArrayOutputStream.toByteArray();
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            try {
                byteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Frees the inflater's native memory on both the success and the failure path.
        inflater.end();
        return new String(data);
    }

    /**
     * Error logging goes only through the deep-link dependency; with none registered, the message
     * and throwable are dropped.
     */
    public static void logErrorDetail(String tag, String msg, Throwable th) {
        if (DeepLinkApi.getDeepLinkDepend() != null)
            DeepLinkApi.getDeepLinkDepend().logE(tag, msg, th);
    }

    public static void logWarning(String tag, String msg) {
        Log.w(toWebxName(tag), msg);
    }

    /**
     * Any failure, including one from getClipboardManager, is swallowed; a null manager writes
     * nothing.
     */
    public static void setClipboardText(Context context, CharSequence label, CharSequence charSequence) {
        try {
            ClipboardManager clipboardManager = getClipboardManager(context);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(label, charSequence));
            }
        } catch (Throwable th) {
        }
    }

    public static void logAndroidError(String tag, String detailMessage, Throwable error) {
        Log.e(toWebxName(tag), detailMessage, error);
    }

    /**
     * False when no dependency ability is registered, so the built-in ClipboardManager path is the
     * default.
     */
    public static boolean isClipboardOutsideEnabled() {
        DeepLinkDependAbility ability = DeepLinkApi.getDeepLinkDependAbility();
        if (null == ability) {
            return false;
        }
        return ability.getEnableClipboardOutside();
    }

    /**
     * Null input gives null; info without a country code gives "{}".
     */
    public static String toJsonString(CountryCodeInfo o) {
        if (o != null) {
            try {
                Integer countryCode = o.countryCode;
                JSONObject json = new JSONObject();
                if (countryCode != null) {
                    json.put("country_code", countryCode);
                }
                return json.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void ensureNotReachedUnused() {
    }

    /**
     * Mutates and sends the caller's params object, or a new one when null. Success sets result 1;
     * failure sets result 0 plus errorCode, and errDesc only when non-null.
     */
    public static void reportPassportEvent(String eventName, String urlPath, String platform, String scene, boolean success, int errorCode, String errorDesc, JSONObject params) {
        try {
            if (params == null) {
                params = new JSONObject();
            }
            params.put("platform", platform);
            params.put("scene", scene);
            if (!TextUtils.isEmpty(urlPath)) {
                params.put("urlpath", urlPath);
            }
            if (success) {
                params.put("result", 1);
            } else {
                params.put("result", 0);
                params.put("errorCode", errorCode);
                if (errorDesc != null) {
                    params.put("errDesc", errorDesc);
                }
            }
            // Written here so the has-check in sendPassportEvent leaves it alone.
            params.put("passport-sdk-version", 30690);
            params.put("sdkVersion", 2);
            sendPassportEvent(eventName, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void runOnMainThread(Runnable r) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runOnExecutor(r);
        } else {
            r.run();
        }
    }

    /**
     * With no IExecutor registered the runnable is dropped without running; a throw from execute
     * is printed, and the runnable may not run.
     */
    public static void runOnExecutor(Runnable r) {
        IExecutor iExecutor = (IExecutor) ServiceLocator.getService(IExecutor.class);
        if (null != iExecutor) {
            try {
                iExecutor.execute(r);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Returns null for an empty url, when the network is unavailable, or when the body is empty or
     * has an invalid length. A non-200 status or any I/O failure is thrown to the caller after the
     * connection is closed.
     */
    public static String httpGet(String url, Map<String, String> headers, Map<String, List<String>> responseHeaders, HttpRequestConfig httpRequestConfig) throws Throwable {
        if (!StringUtils.isEmpty(url)) {
            if (!NetworkUtils.isNetworkAvailable(TTNetInit.getTTNetDepend().getContext())) {
                return null;
            }
            HttpURLConnection httpURLConnection = null;
            try {
                // When addCommonParams leaves the url unchanged, a fixed parameter set is appended
                // by hand; when it returns a different string, that string is used; an empty
                // result keeps the original url.
                if (httpRequestConfig.appendCommonParams) {
                    String withCommonParams = NetworkParams.addCommonParams(url, true);
                    if (!TextUtils.isEmpty(withCommonParams)) {
                        if (withCommonParams.equals(url)) {
                            StringBuilder stringBuilder = new StringBuilder(withCommonParams);
                            if (withCommonParams.indexOf('?') < 0) {
                                stringBuilder.append("?");
                            } else {
                                stringBuilder.append("&");
                            }
                            stringBuilder.append("aid=");
                            stringBuilder.append(TTNetInit.getTTNetDepend().getAppId());
                            stringBuilder.append("&device_platform=");
                            stringBuilder.append("android");
                            // The version_code, channel and device_id values are added only when a
                            // cronet provider is present; aid and device_platform are always
                            // added.
                            if (TTNetInit.getCronetProvider() != null) {
                                stringBuilder.append("&version_code=");
                                stringBuilder.append(TTNetInit.getCronetProvider().getVersionCode());
                                stringBuilder.append("&channel=");
                                stringBuilder.append(TTNetInit.getCronetProvider().getChannel());
                                stringBuilder.append("&device_id=");
                                stringBuilder.append(TTNetInit.getCronetProvider().getDeviceId());
                            }
                            url = stringBuilder.toString();
                        } else {
                            url = withCommonParams;
                        }
                    }
                }
                httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setConnectTimeout(NetworkParams.getConnectTimeout());
                httpURLConnection.setReadTimeout(NetworkParams.getIoTimeout());
                // Redirects are followed and gzip is requested; response2buf is told below whether
                // the body came back gzipped.
                httpURLConnection.setInstanceFollowRedirects(true);
                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                StringBuilder userAgent = new StringBuilder();
                userAgent.append("ttnet");
                userAgent.append(httpRequestConfig.https ? " HttpsURLConnection" : " HttpURLConnection");
                httpURLConnection.setRequestProperty("User-Agent", userAgent.toString());
                // Caller headers are applied after User-Agent, so a "User-Agent" entry here
                // replaces the one built above.
                if (headers.size() > 0) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                int responseCode = httpURLConnection.getResponseCode();
                // Header names are lowercased before storing; the status line's null name is
                // skipped by the empty check.
                if (!(responseHeaders == null || httpURLConnection.getHeaderFields() == null)) {
                    Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
                    if (headerFields != null) {
                        for (Map.Entry<String, List<String>> entry2 : headerFields.entrySet()) {
                            String name = entry2.getKey();
                            if (!TextUtils.isEmpty(name)) {
                                responseHeaders.put(name.toLowerCase(), entry2.getValue());
                            }
                        }
                    }
                }
                if (!httpRequestConfig.https) {
                    httpURLConnection.getHeaderField("X-SS-SIGN");
                }
                // The etag and abtest headers are written into the config before the status check,
                // so they are updated even when a non-200 status then throws.
                httpRequestConfig.etag = httpURLConnection.getHeaderField("x-ss-etag");
                httpRequestConfig.abtest = httpURLConnection.getHeaderField("x-tt-tnc-abtest");
                if (responseCode != 200) {
                    throw new IOException("err status = " + responseCode);
                }
                InputStream inputStream = httpURLConnection.getInputStream();
                boolean gzipped = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"));
                String headerField = httpURLConnection.getHeaderField("Content-Type");
                boolean testIsSSBinary = StreamParser.testIsSSBinary(headerField);
                CopyOnWriteArrayList copyOnWriteArrayList = RetrofitUtils.a;
                Pair<String, String> pair;
                if (headerField == null) {
                    pair = null;
                } else {
                    String charsetName;
                    String mimeBaseType = null;
                    try {
                        MimeType mimeType = new MimeType(headerField);
                        mimeBaseType = mimeType.getBaseType();
                        charsetName = mimeType.getParameter("charset");
                    } catch (Throwable th) {
                        th.printStackTrace();
                        charsetName = null;
                    }
                    pair = new Pair<>(mimeBaseType, charsetName);
                }
                // The charset comes from the Content-Type parameter when the platform supports it,
                // otherwise UTF-8: "text/plain; charset=GBK" uses GBK if supported, and a missing
                // or unknown charset falls back to UTF-8.
                String charset = (pair == null || pair.second == null || !Charset.isSupported(pair.second)) ? null : pair.second;
                if (charset == null) {
                    charset = "UTF-8";
                }
                // One-element array used as an out value: response2buf writes the number of valid
                // bytes into it.
                int[] validLength = new int[]{0};
                byte[] response2buf = StreamParser.response2buf(gzipped, httpURLConnection.getHeaderFields(), -1, inputStream, validLength, new HttpStreamCallback(url, httpURLConnection));
                // A null buffer, zero length or a length longer than the buffer ends the request
                // with null instead of an exception.
                if (response2buf == null || validLength[0] <= 0 || validLength[0] > response2buf.length) {
                    try {
                        httpURLConnection.disconnect();
                    } catch (Exception e) {
                    }
                    return null;
                }
                // Binary-typed bodies are passed to decodeSSBinary with the valid length before
                // the bytes are turned into text.
                if (testIsSSBinary) {
                    StreamParser.decodeSSBinary(response2buf, validLength[0]);
                }
                // Only the first validLength bytes are decoded, so spare capacity at the end of
                // the buffer is ignored.
                String result = new String(response2buf, 0, validLength[0], charset);
                try {
                    httpURLConnection.disconnect();
                } catch (Exception e3) {
                }
                return result;
            } catch (Throwable th2) {
                try {
                    th2.printStackTrace();
                    throw th2;
                } finally {
                    if (httpURLConnection != null) {
                        try {
                            httpURLConnection.disconnect();
                        } catch (Exception e4) {
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Null when no dependency ability is registered; otherwise whatever the ability holds.
     */
    public static CallBackForAppLink getAppLinkCallback() {
        DeepLinkDependAbility ability = DeepLinkApi.getDeepLinkDependAbility();
        if (null == ability) {
            return null;
        }
        return ability.getCallBackForAppLink();
    }

    /**
     * Same lookup as getAppLinkCallback, but for the fission callback.
     */
    public static CallbackForFission getFissionCallback() {
        DeepLinkDependAbility ability = DeepLinkApi.getDeepLinkDependAbility();
        if (null == ability) {
            return null;
        }
        return ability.getCallbackForFission();
    }

    public static ClipData readClipboardData(Context context, DeepLinkFlags deepLinkFlags) {
        // The forbid check uses the application context, not the context passed in.
        if (isClipboardCheckForbidden(DeepLinkApi.getApplication())) {
            return null;
        }
        // In outside mode, the flags are never touched and the result comes only from
        // ClipboardApi; with no ClipboardApi, null is returned.
        if (isClipboardOutsideEnabled()) {
            ClipboardApi clipboardApi = ServiceLocator.getService(ClipboardApi.class);
            if (clipboardApi != null) {
                return clipboardApi.getClipData(context);
            }
        } else {
            ClipboardManager manager = getClipboardManager(context);
            if (manager != null) {
                try {
                    // The flags record how far the read got: matched once a manager exists,
                    // fromClipboard once a clip exists, launched once it is text/plain or
                    // text/html. handleClipboardInternal reads them later. A null deepLinkFlags
                    // throws here and is caught, giving null.
                    deepLinkFlags.matched = true;
                    if (manager.hasPrimaryClip()) {
                        deepLinkFlags.fromClipboard = true;
                        ClipDescription primaryClipDescription = manager.getPrimaryClipDescription();
                        // Only plain-text or HTML clips are returned; a clip of any other type
                        // leaves launched false and gives null.
                        if (primaryClipDescription != null && (primaryClipDescription.hasMimeType("text/plain") || primaryClipDescription.hasMimeType("text/html"))) {
                            deepLinkFlags.launched = true;
                            return manager.getPrimaryClip();
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Accepts 1 through 7 inclusive: 4 or 7 gives true, while 0 or 8 gives false.
     */
    public static boolean isValidProviderType(int i) {
        if (!(i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 6)) {
            if (i != 7) {
                return false;
            }
        }
        return true;
    }
}
