/*
 * Matches clipboard texts against registered link handlers and reports each outcome to the
 * monitor. handleClipboard and handleFission split the clip into item texts and try them one by
 * one until a handler accepts. When given a positive start time, they report a clipboard duration
 * event with status 1 on a match, or 0 plus an error message otherwise. parseZlinkData and
 * consumeZlinkMatch read zlink query parameters from a url, and the latter matches against the
 * shared LinkRegistry list.
 */
package app.deeplink;

import android.app.Application;
import android.content.ClipData;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.DeepLinkApi;

import app.deeplink.fission.FissionHandler;
import app.deeplink.util.AppHelper;
import deeplink.monitor.Monitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class DeepLinkHandler {

    /**
     * Handlers keyed by type; the constructor registers "scheme" and "fission", which
     * handleClipboard and handleFission look up.
     */
    public Map<String, ClipLinkHandler> handlers = new HashMap<>();

    public Application application;

    public DeepLinkHandler(Application application, ClipboardTask task) {
        this.application = application;
        handlers.put("scheme", new ClipboardHandler());
        handlers.put("fission", new FissionHandler());
    }

    /**
     * The instance is created when the holder class is first initialized, using the application
     * DeepLinkApi returns at that moment.
     */
    public static class SingletonHolder {

        public static DeepLinkHandler instance = new DeepLinkHandler(DeepLinkApi.getApplication(), null);
    }

    /**
     * True only when a text is accepted and the fission handler's pendingCode is then non-empty;
     * acceptance with an empty code keeps looping.
     */
    public boolean handleFission(DeepLinkFlags flags, long start, ClipData clipData) {
        boolean isFission = false;
        List<String> list = extractClipTexts(clipData);
        JSONObject feedback = null;
        // A start of zero or less disables reporting entirely: feedback stays null and no duration
        // event is sent.
        if (start > 0) {
            feedback = new JSONObject();
            AppHelper.putStringSafely(feedback, "type", "ttfission");
        }
        if (AppHelper.isListEmpty(list)) {
            if (feedback != null) {
                AppHelper.putStringSafely(feedback, "error_msg", "the content of clipboard is empty");
                Monitor.reportDuration("ug_deeplink_clipboard", 0, feedback, start);
            }
        } else {
            // Assumes the "fission" entry is a FissionHandler; if it is absent, dispatchToHandler
            // returns false for every text.
            FissionHandler handler = (FissionHandler) getHandler("fission");
            for (String clipText : list) {
                isFission = dispatchToHandler(handler, flags, clipText, clipData);
                if (isFission) {
                    //当前字符允许裂变吗
                    isFission = !TextUtils.isEmpty(handler.pendingCode);
                    if (isFission) {
                        break;
                    }
                }
            }
            // Example: for texts [a, b], a is accepted with an empty pendingCode and b is
            // rejected, so the result is false and a "not matched" event with status 0 is
            // reported.
            if (isFission) {
                //真正的裂变码
                if (feedback != null) {
                    Monitor.reportDuration("ug_deeplink_clipboard", 1, feedback, start);
                }
            } else {
                if (feedback != null) {
                    AppHelper.putStringSafely(feedback, "error_msg", "the content of clipboard is not matched");
                    Monitor.reportDuration("ug_deeplink_clipboard", 0, feedback, start);
                }
            }
        }
        return isFission;
    }

    /**
     * Returns true on the first text the "scheme" handler accepts; an empty or unmatched clipboard
     * instead triggers a fingerprint request and an empty dispatch.
     */
    public boolean handleClipboard(DeepLinkFlags flags, long start, ClipData clipData) {
        boolean clipMatched = false;
        List<String> list = extractClipTexts(clipData);
        JSONObject feedback = null;
        if (start > 0) {
            feedback = new JSONObject();
            AppHelper.putStringSafely(feedback, "type", "ttcb");
        }
        if (AppHelper.isListEmpty(list)) {
            if (feedback != null) {
                AppHelper.putStringSafely(feedback, "error_msg", "the content of clipboard is empty");
                Monitor.reportDuration("ug_deeplink_clipboard", 0, feedback, start);
            }
            // Empty clipboard: requests a fingerprint with an empty value and dispatches an empty
            // result, passing the original clip data along.
            DeviceFingerprintRequester.Holder.instance.fetchFingerprint(DeepLinkApi.getApplication(), flags, "");
            AppHelper.dispatchClipboardHandling(flags, "", "", clipData);
        } else {
            for (String clipText : list) {
                ClipLinkHandler handler;
                // The handler is looked up for each text, and an empty text or a missing "scheme"
                // handler counts as no match.
                if (!TextUtils.isEmpty(clipText) && (handler = handlers.get("scheme")) != null) {
                    clipMatched = handler.onContextClip(application, flags, clipText, clipData);
                } else {
                    clipMatched = false;
                }
                if (clipMatched) {
                    break;
                }
            }
            if (clipMatched) {
                if (feedback != null) {
                    Monitor.reportDuration("ug_deeplink_clipboard", 1, feedback, start);
                }
            } else {
                if (feedback != null) {
                    AppHelper.putStringSafely(feedback, "error_msg", "the content of clipboard is not matched");
                    Monitor.reportDuration("ug_deeplink_clipboard", 0, feedback, start);
                }
                // Unmatched: same fallback as the empty case, except the dispatch passes null
                // instead of the clip data.
                DeviceFingerprintRequester.Holder.instance.fetchFingerprint(DeepLinkApi.getApplication(), flags, "");
                AppHelper.dispatchClipboardHandling(flags, "", "", null);
            }
        }
        return clipMatched;
    }

    /**
     * Uses DeepLinkApi's application rather than the stored field, unlike handleClipboard.
     */
    public final boolean dispatchToHandler(ClipLinkHandler handler, DeepLinkFlags flags, String clipText, ClipData clipData) {
        if (handler != null && !TextUtils.isEmpty(clipText)) {
            return handler.onContextClip(DeepLinkApi.getApplication(), flags, clipText, clipData);
        }
        return false;
    }

    /**
     * Returns an immutable empty list for null or itemless clip data; otherwise it returns a new
     * list of each item's text in item order, skipping null items and empty text, so the list can
     * still be empty.
     */
    public List<String> extractClipTexts(ClipData clipData) {
        if (clipData == null || clipData.getItemCount() <= 0) {
            return Collections.emptyList();
        }
        List<String> clipTexts = new ArrayList<>();
        for (int i = 0; i < clipData.getItemCount(); i++) {
            ClipData.Item item = clipData.getItemAt(i);
            if (item != null && !TextUtils.isEmpty(item.getText())) {
                clipTexts.add(item.getText().toString());
            }
        }
        return clipTexts;
    }

    public ClipLinkHandler getHandler(String key) {
        if (handlers != null && !TextUtils.isEmpty(key)) {
            return handlers.get(key);
        }
        return null;
    }

    /**
     * Returns the zlink_data query parameter parsed as a JSON object, or null when the url is
     * empty, lacks the parameter, or holds invalid JSON.
     */
    public JSONObject parseZlinkData(String url) {
        Uri uri = null;
        if (!TextUtils.isEmpty(url)) {
            uri = Uri.parse(url);
        }
        String zlinkData = null;
        if (uri != null) {
            try {
                zlinkData = uri.getQueryParameter("zlink_data");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(zlinkData)) {
            return null;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(zlinkData);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return json;
    }

    /**
     * Removes the registered link whose zlink id and click time match the url and clears the clipboard text.
     */
    public boolean consumeZlinkMatch(ClipData clipData, String clipText, String url) {
        // An empty url, or one that fails to parse, returns true as if already consumed, without
        // touching the registry or the clipboard.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return true;
        }
        CopyOnWriteArrayList<Uri> uris = LinkRegistry.uris;
        if (uris != null && uris.size() > 0 && uri != null && !TextUtils.isEmpty(clipText)) {
            try {
                String zlinkClickId = uri.getQueryParameter("zlink");
                String zlinkClickEndtime = uri.getQueryParameter("zlink_click_time");
                // Both zlink and zlink_click_time must be present on the url; otherwise no
                // registry entry can match.
                if (!TextUtils.isEmpty(zlinkClickEndtime) && !TextUtils.isEmpty(zlinkClickId)) {
                    for (int i = 0; i < LinkRegistry.uris.size(); i++) {
                        Uri u = LinkRegistry.uris.get(i);
                        String zlinkClickId2 = null;
                        String zlinkClickEndtimeEncoder = null;
                        // A registered uri may nest a url in its scheme parameter; the nested
                        // values are preferred, falling back to the outer uri's own values.
                        String separate = u.getQueryParameter("scheme");
                        if (!TextUtils.isEmpty(separate)) {
                            Uri separateUri = Uri.parse(separate);
                            zlinkClickId2 = separateUri.getQueryParameter("zlink");
                            zlinkClickEndtimeEncoder = separateUri.getQueryParameter("zlink_click_time");
                        }
                        if (TextUtils.isEmpty(zlinkClickId2) || TextUtils.isEmpty(zlinkClickEndtimeEncoder)) {
                            zlinkClickId2 = u.getQueryParameter("zlink");
                            zlinkClickEndtimeEncoder = u.getQueryParameter("zlink_click_time");
                        }
                        // Comparison ignores case, and a null registry value never matches, since
                        // equalsIgnoreCase returns false for null.
                        if (zlinkClickEndtime.equalsIgnoreCase(zlinkClickEndtimeEncoder) && zlinkClickId.equalsIgnoreCase(zlinkClickId2)) {
                            // Only the first matching entry is removed, and the method returns
                            // right after clearing the clip text.
                            LinkRegistry.uris.remove(i);
                            String clipboardTextAfter = clipText;
                            AppHelper.removeClipboardText(DeepLinkApi.getApplication(), clipboardTextAfter, clipData);
                            return true;
                        }
                    }
                }
            } catch (Throwable throwable) {
            }
        }
        // Also reached when no entry matches or any lookup throws, since the catch swallows the
        // error.
        return false;
    }
}
