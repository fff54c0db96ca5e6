/*
 * Handles invitation ("fission") clipboard text: text that starts with "ttfission" or contains a
 * token matching a configured regex. matchFissionCode detects both forms; on a regex hit it stores
 * the token in pendingCode and passes it to FissionHelper. onContextClip reads pendingCode right
 * afterwards to choose a branch. A token is saved as the invitation code, while a prefixed link is
 * decoded, has its ug_code saved, and is dispatched. scheduleDispatch runs dispatchFission on the
 * main thread, which routes the link through DeepLinkHandler and then
 * FissionHelper.handleInvitation.
 */
package app.deeplink.fission;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.bytedance.ug.sdk.deeplink.fission.CallbackForFission;

import app.deeplink.DeepLinkFlags;
import app.deeplink.DeepLinkHandler;
import app.deeplink.ClipLinkHandler;
import deeplink.settings.SettingsStore;
import app.deeplink.storage.InvitationStore;
import app.deeplink.util.AppHelper;
import app.support.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 裂变链路处理类
 */
public class FissionHandler implements ClipLinkHandler {

    /**
     * State of the latest match. pendingCode is set by matchFissionCode; pendingLink and
     * pendingClipData are set by onContextClip. Only pendingCode is reset, by onContextClip.
     */
    public ClipData pendingClipData;
    /**
     * The last clipboard text accepted by onContextClip in either branch.
     */
    public String pendingLink;
    /**
     * The text of the regex match, delimiters included, e.g. "#Ab12C#". It stays null for
     * "ttfission" text.
     */
    public String pendingCode;

    /**
     * Compiled patterns keyed by their regex string, created on first use so that repeated calls
     * do not recompile.
     */
    public Map<String, Pattern> patternCache;

    /**
     * Unlike the clipboard handler's check, this one does not call isDeepLink. Any URI whose
     * scheme exactly equals an app scheme passes.
     */
    @Override
    public boolean onSchemeCheck(String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }

        Uri uri = null;
        try {
            uri = Uri.parse(link);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (uri == null) {
            return false;
        }

        String scheme = uri.getScheme();
        List<String> schemes = DeepLinkApi.getDeepLinkDepend().getSchemeList();

        //  Scheme cannot be empty
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }

        //  Check scheme
        if (schemes != null && !schemes.isEmpty()) {
            for (String i : schemes) {
                if (scheme.equals(i)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * A token match also makes matchFissionCode true, and handleInvitation has already run by
     * then. The whole text still has to pass prefix stripping and the scheme check before it is
     * dispatched.
     */
    @Override
    public boolean onClipHandle(DeepLinkFlags context, String clipboardText, ClipData primaryClip) {
        if (matchFissionCode(primaryClip, clipboardText)) {
            String fission = stripFissionPrefix(clipboardText);
            if (onSchemeCheck(fission)) {
                scheduleDispatch(context, primaryClip, fission, clipboardText);
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onContextClip(Context activity, DeepLinkFlags context, String clipboardText, ClipData primaryClip) {
        boolean handled = false;
        // Reset before matching, because matchFissionCode sets this only on a regex hit. A stale
        // code from an earlier call would otherwise push "ttfission" text into the token branch.
        pendingCode = null;
        if (!matchFissionCode(primaryClip, clipboardText)) return false;

        // Token branch: only the invitation code is saved, and nothing is dispatched.
        if (!TextUtils.isEmpty(pendingCode)) {
            pendingLink = clipboardText;
            pendingClipData = primaryClip;

            //  Cache the invitation code
            saveInvitationCode(pendingCode);

            handled = true;
        } else {
            String fission = stripFissionPrefix(clipboardText);
            if (onSchemeCheck(fission)) {
                pendingLink = clipboardText;
                pendingClipData = primaryClip;

                // zlink_data comes from the decoded link's query. For example,
                // zlink_data={"ug_code":"AB123"} saves "AB123".
                Uri uri = TextUtils.isEmpty(fission) ? null : Uri.parse(fission);
                String zlinkData = null;
                if (uri != null) {
                    try {
                        zlinkData = uri.getQueryParameter("zlink_data");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                String ugCode = extractUgCode(zlinkData);
                if (!TextUtils.isEmpty(ugCode)) {
                    //  Cache the invitation code
                    saveInvitationCode(ugCode);
                }
                scheduleDispatch(context, primaryClip, fission, clipboardText);
                handled = true;
            }
        }
        return handled;
    }


    @Override
    public boolean onTimedClip(DeepLinkFlags context, long delayInMillis, ClipData primaryClip) {
        boolean result;
        try {
            result = DeepLinkHandler.SingletonHolder.instance.handleFission(context, delayInMillis, primaryClip);
        } catch (Throwable e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 匹配裂变口令
     *
     * @param clipboard 剪贴板信息
     * @param link      链接
     * @return 返回是否匹配成功
     */
    public final boolean matchFissionCode(ClipData clipboard, String link) {
        // Returns true for prefixed text or for the first regex that finds a non-empty match. Only
        // the regex path sets pendingCode and calls handleInvitation.
        if (TextUtils.isEmpty(link)) {
            return false;
        }

        if (link.startsWith("ttfission")) {
            return true;
        }

        final Application app = DeepLinkApi.getApplication();

        ArrayList<String> regexList = new ArrayList<>();

        CallbackForFission callback = AppHelper.getFissionCallback();

        //  First get the default matching regular
        if (callback != null && !AppHelper.isListEmpty(callback.getDefaultTokenRegex())) {
            regexList.addAll(callback.getDefaultTokenRegex());
        } else {
            AppUtils.addFourToList(regexList, "【[0-9A-Za-z]{5,}】", "#[0-9A-Za-z]{5,}#", "@[0-9A-Za-z]{5,}@", "¥[0-9A-Za-z]{5,}¥");
        }

        final List<String> regexs = SettingsStore.getStringList(app, "deeplink_fission_patterns", regexList);

        if (!AppHelper.isListEmpty(regexs)) {
            if (patternCache == null) {
                patternCache = new HashMap<>();
            }

            // Patterns are tried in list order and the first hit returns. An invalid regex throws,
            // is caught and is skipped without being cached, so it is compiled again on every
            // call.
            for (final String regex : regexs) {
                Pattern pattern = patternCache.get(regex);
                try {
                    if (pattern == null) {
                        pattern = Pattern.compile(regex);

                        patternCache.put(regex, pattern);
                    }

                    Matcher matcher = pattern.matcher(link);
                    if (matcher.find()) {
                        // For example, "copy #Ab12C# now" with the default patterns yields
                        // "#Ab12C#".
                        final String match = matcher.group();
                        if (TextUtils.isEmpty(match)) {
                            continue;
                        }

                        pendingCode = match;

                        //  Pass the invitation code on to the fission helper
                        final JSONObject result = new JSONObject();

                        if (!TextUtils.isEmpty(match)) {
                            AppHelper.putStringSafely(result, "ug_code", match);

                            JSONObject extra = new JSONObject();
                            if (!TextUtils.isEmpty("extra")) {
                                try {
                                    result.put("extra", extra);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // The payload passed is {"ug_code": <match>, "extra": {}}.
                            FissionHelper.InstanceHolder.instance.handleInvitation(clipboard, link, result);
                        }

                        return true;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }


        return false;
    }

    /**
     * Remove the fission prefix from the string
     *
     * @param link 链接
     * @return 去除中转页前缀的uri scheme
     */
    public String stripFissionPrefix(String link) {
        if (TextUtils.isEmpty(link)) {
            return link;
        }

        // Null or empty input is returned unchanged before the decode helper is called.
        return AppHelper.base64DecodeWithPrefix(link, "ttfission");
    }

    /**
     * If consumeZlinkMatch claims the clip, dispatch gets a null link. handleInvitation still
     * receives the parsed zlink data either way.
     */
    public final void dispatchFission(DeepLinkFlags context, ClipData primaryClip, String schema, String clipboardText) {
        AppHelper.dispatchClipboardHandling(context, DeepLinkHandler.SingletonHolder.instance.consumeZlinkMatch(primaryClip, clipboardText, schema) ? null : schema, clipboardText, primaryClip);
        JSONObject zlinkData = DeepLinkHandler.SingletonHolder.instance.parseZlinkData(schema);

        FissionHelper.InstanceHolder.instance.handleInvitation(primaryClip, clipboardText, zlinkData);
    }

    //  Schedule dispatch codes
    public final void scheduleDispatch(final DeepLinkFlags context, final ClipData primaryClip, final String fission, final String clipboardText) {
        // Returns without dispatching when the link or the clipboard text is empty, or when there
        // is no depend. Otherwise it runs inline on the main thread and is posted from any other
        // thread.
        if (TextUtils.isEmpty(fission)) return;

        if (TextUtils.isEmpty(clipboardText)) return;

        //  If the dependency is empty, the callback will not be processed
        if (AppHelper.getDeepLinkDepend() == null) return;

        if (AppHelper.isMainThread()) {
            dispatchFission(context, primaryClip, fission, clipboardText);
        } else {
            AppHelper.postToMainHandler(new Runnable() {
                @Override
                public void run() {
                    dispatchFission(context, primaryClip, fission, clipboardText);
                }
            });
        }
    }

    /**
     * 提取 ug_code
     *
     * @param zlinkData 中转页返回数据
     * @return 返回 ug_code
     */
    public String extractUgCode(String zlinkData) {
        // Empty input is returned as is, so null stays null. Invalid JSON gives null, and JSON
        // without the key gives "" through optString.
        if (TextUtils.isEmpty(zlinkData)) return zlinkData;

        String ugCode = null;
        JSONObject data = null;
        try {
            data = new JSONObject(zlinkData);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (data != null && !TextUtils.isEmpty("ug_code")) {
            try {
                ugCode = data.optString("ug_code");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return ugCode;
    }

    /**
     * 缓存邀请码
     *
     * @param ugCode 邀请码
     */
    public void saveInvitationCode(String ugCode) {
        // Writes only when the code is non-empty, differs from self_invitation_code, and no
        // invitation_code is stored yet, so the first code wins. For example, with nothing stored,
        // "Y" is saved and a later "Z" is ignored.
        if (TextUtils.isEmpty(ugCode)) {
            return;
        }

        InvitationStore store = InvitationStore.getInstance(DeepLinkApi.getApplication());

        if (store == null) {
            return;
        }

        String behavior = store.getString("invitation_code", "");
        String selfInvitationCode = store.getString("self_invitation_code", "");
        if (selfInvitationCode.equals(ugCode)) {
            return;
        }

        if (!TextUtils.isEmpty(behavior)) {
            return;
        }

        store.putString("invitation_code", ugCode);
    }
}
