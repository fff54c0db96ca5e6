/*
 * Static helpers shared by an IM client and a native web-view loader. They decide whether a
 * native-library download may go ahead, mask message text in protocol requests and responses
 * before they are logged, and locate media files through MediaStore. They also pack attachment
 * metadata into and out of a message's JSON content, and handle file chores such as MD5, unzip,
 * copy and pruning. For logging, logPbMessage calls maskSensitiveFields, undoes Gson's escaping,
 * then indents the text with formatJson and splits it into chunks. packAttachment and
 * extractAttachmentFromContent are inverses over the "__files" key. The remaining state lives in
 * singletons reached through getInstance() or i().
 */
package im.sdk.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.os.Trace;
import android.provider.MediaStore;
import android.system.ErrnoException;
import android.system.Os;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.NewMessageNotify;
import com.bytedance.im.core.proto.ReferencedMessageInfo;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.proto.SendMessageP2PRequestBody;
import com.bytedance.im.core.proto.SendMessageRequestBody;
import com.bytedance.im.core.proto.StrangerConversation;
import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.glue.sdk111.ISdkToGlueSdk111;
import com.bytedance.lynx.webview.glue.sdk113.ISdkToGlueSdk113;
import com.bytedance.lynx.webview.internal.EventStatistics;
import com.bytedance.lynx.webview.internal.EventType;
import com.bytedance.lynx.webview.internal.LibraryLoader;
import com.bytedance.lynx.webview.internal.TTWebContext;
import com.facebook.drawee.generic.RoundingParams;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.media.drawee.hierarchy.ImageHierarchy;
import app.media.drawee.hierarchy.ImageHierarchyBuilder;
import app.platform.im.sdk.client.ConversationType;
import app.im.core.listener.IMClient;
import app.platform.im.sdk.client.IMClientBridge;
import app.im.sdk.core.client.json.GsonHolder;
import app.im.core.util.ImLogger;
import app.platform.im.sdk.internal.common.ImStringUtils;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import app.im.readindex.ConversationListModel;
import app.platform.im.sdk.monitor.EventBuilder;
import app.platform.im.sdk.monitor.StatEvent;
import app.platform.image.fresco.RoundingHelper;
import pdf.scale.ScaleTypeMapper;
import app.platform.image.request.ImageOptions;
import app.nativeloader.NativeLibLoader;
import app.platform.webview.internal.config.ConfigManager;
import app.webview.loader.SoDescriptor;
import app.webview.loader.WebViewLogger;
import app.platform.webview.internal.util.FileDateComparator;
import app.platform.webview.internal.util.FileNameFilter;
import app.webview.startup.LoadEventReporter;
import app.webview.startup.WebViewLog;
import app.platform.webview.internal.util.ServiceLocator;
import app.platform.webview.internal.util.WebViewLoader;
import app.platform.webview.internal.util.net.NetResponse;
import app.platform.webview.internal.util.net.NetworkClient;
import app.runtime.core.SdkContext;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;
import com.bytedance.edu.log.api.LogDelegator;

public class IMUtils {

    public static Context appContext;
    public static SdkContext sdkContext;
    /**
     * Fallback read by getSoVersion when no descriptor is registered for a name; it must be set
     * before such a lookup, or getSoVersion throws.
     */
    public static String soVersion;

    /**
     * Returns true only when every gate passes: the wifi check (unless skipped), the
     * counter-or-stability check, and the free-space check. Each refusal records its own EventType
     * through p(...) before returning false, so the first failing gate decides the recorded
     * reason.
     */
    public static boolean shouldAllowDownload(Context ctx) {
        String soDir = TTWebContext.i().o().d();
        // 为 true 时跳过下面的 wifi 检查
        boolean skipWifiCheck;
        // With the ignore-wifi-type flag on (default false), the wifi check is skipped in three
        // cases: the so directory is empty, the config-file dex under that directory does not
        // exist, or r() returns false. With the flag off, the wifi check always runs.
        if (ConfigManager.getInstance().getBoolean("sdk_enable_background_download_ignore_wifitype", false)) {
            if (!TextUtils.isEmpty(soDir)) {
                HashSet<String> loadedLibraries = LibraryLoader.l;
                File cfgFileClassesDex = new File(ServiceLocator.getConfigFileClassdex(soDir));
                // Only when the dex file exists and r() is true does the flag still leave the wifi
                // check in force.
                skipWifiCheck = !cfgFileClassesDex.exists() || !TTWebContext.r();
            } else {
                skipWifiCheck = true;
            }
        } else {
            skipWifiCheck = false;
        }
        if (!skipWifiCheck) {
            NetworkClient networkClient = WebViewLoader.networkClient;
            ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // A null active network counts as not wifi, so having no connection at all falls into
            // the branch below.
            boolean isWifi = (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI);

            if (!isWifi) {
                TTWebContext.i();
                // Off wifi, the download is refused only when m reads zero; a positive m lets it
                // continue, and one unit of m is then taken in the block below.
                if (TTWebContext.m.get() == 0) {
                    TTWebContext.i().o().p(EventType.DISABLED_BY_NO_WIFI);
                    return false;
                }
            }
        }

        StringBuffer loadEvents = LoadEventReporter.events;
        TTWebContext.i();
        // A positive m bypasses the stability threshold and is decremented by one; only when m is
        // zero or less is the app-start stability count consulted.
        if (TTWebContext.m.get() > 0) {
            TTWebContext.i();
            TTWebContext.m.getAndDecrement();
        } else {
            TTWebContext webContext = TTWebContext.i();
            boolean notStable;
            try {
                // A threshold of 0 (the default) turns the check off. For example, threshold 3 and
                // g() returning 2 gives notStable true and a DISABLED_BY_APP_NOT_STABLE refusal;
                // g() returning 3 passes.
                int stableTimes = ConfigManager.getInstance().getInt("sdk_stable_times_for_app_start", 0);
                notStable = stableTimes > 0 && webContext.o().g() < stableTimes;
            } catch (Throwable e) {
                WebViewLog.error("Error happened: " + e);
                notStable = false;
            }
            if (notStable) {
                TTWebContext.i().o().p(EventType.DISABLED_BY_APP_NOT_STABLE);
                return false;
            }
        }

        // Free bytes are truncated to whole MiB by the two integer divisions. Exactly 100 MiB
        // (104,857,600 bytes) gives 100 and is refused; at least 101 MiB is needed to pass.
        if (Environment.getDataDirectory().getFreeSpace() / 1024 / 1024 <= 100) {
            TTWebContext.i().o().p(EventType.DISABLED_BY_NO_MEMORY);
            return false;
        }

        return true;
    }

    public static boolean isSoVersionSupported(String soName) {
        // Compares the first three characters of the version as an integer against 75. For
        // example, "0801..." gives 80 and true, and "0740..." gives 74 and false. A version
        // shorter than three characters, or non-digit characters there, makes substring or
        // parseInt throw, and so does getSoVersion when no version is known.
        return (Integer.parseInt(getSoVersion(soName).substring(0, 3)) >= Integer.parseInt("075"));
    }

    /**
     * A registered descriptor's version wins over the static soVersion; when neither exists the
     * lookup throws a RuntimeException instead of returning null.
     */
    public static String getSoVersion(String soName) {
        String version = null;
        SoDescriptor soDescriptor = ConfigManager.getInstance().soDescriptors.get(soName);
        if (soDescriptor != null) {
            return soDescriptor.soVersion;
        }
        version = soVersion;

        if (version == null) {
            throw new RuntimeException("load soVersion error!");
        }
        return version;
    }

    public static int getUseStatus() {
        // When "useStatus" was never stored, the DISABLED_BY_SWITCH event code is returned as the
        // default.
        return TTWebContext.i().o().a.getInt("useStatus", EventType.DISABLED_BY_SWITCH.getEventCode());
    }

    /**
     * Returns one of four kinds of value, so callers must treat the result as Object. Null input
     * gives "". With masking off it gives the JSON String of input. For a masked Request or
     * Response it gives a parsed JsonObject copy with text blanked. In any other case it returns
     * input itself. The input object is never modified, because all blanking happens on a copy
     * parsed from the serialized string.
     */
    public static Object maskSensitiveFields(Object input) {
        if (input == null) {
            return "";
        }
        // Serialization happens before the masking check, so the cost of toJson is paid even when
        // input is later returned unchanged.
        String origin = GsonHolder.GSON.toJson(input);
        if (!IMClient.getInstance().getOptions().maskSensitiveLog) {
            return origin;
        }
        if (input instanceof Request) {
            Request request = (Request) input;
            // Header fields that identify the device and session are removed from every masked
            // Request, whether or not its body carries message text.
            JsonObject jsonObject = GsonHolder.GSON.fromJson(origin, JsonObject.class);
            jsonObject.remove("channel");
            jsonObject.remove("device_id");
            jsonObject.remove("device_platform");
            jsonObject.remove("device_type");
            jsonObject.remove("os_version");
            jsonObject.remove("token");
            JsonObject tokenInfoJsonobject = jsonObject.getAsJsonObject("token_info");
            if (tokenInfoJsonobject != null) {
                tokenInfoJsonobject.remove("app_id");
            }
            // Body branches are tried in a fixed order: send_message_body with non-empty content,
            // then the broadcast-send extension, then the p2p body. The first branch that blanks
            // something returns at once, so later bodies in the same request are left as they are.
            RequestBody body = request.body;
            if (body != null) {
                SendMessageRequestBody sendMessageBody = body.send_message_body;
                // For example, content "hi" makes the copy's body.send_message_body.content "",
                // and a non-empty ref_msg_info.hint is blanked too; the copy is returned without
                // looking at the p2p body.
                if (sendMessageBody != null && !TextUtils.isEmpty(sendMessageBody.content)) {
                    JsonObject jsonBody = jsonObject.getAsJsonObject("body");
                    JsonObject jsonSendMsgBody = jsonBody.getAsJsonObject("send_message_body");
                    jsonSendMsgBody.addProperty("content", "");

                    ReferencedMessageInfo refInfo = request.body.send_message_body.ref_msg_info;
                    if (refInfo != null && !TextUtils.isEmpty(refInfo.hint)) {
                        JsonObject refJsonObject = jsonSendMsgBody.getAsJsonObject("ref_msg_info");
                        if (refJsonObject != null) {
                            refJsonObject.addProperty("hint", "");
                        }
                    }
                    jsonSendMsgBody.addProperty("content", "");
                    return jsonObject;
                }
                // The broadcast content is blanked only when the copy holds
                // extensionMsgs.BroadcastSendMessageRequestBody.content. Otherwise control falls
                // through to the p2p check.
                if (request.body.getExtension(IMCMD.BROADCAST_SEND_MESSAGE.getValue()) != null) {
                    JsonObject jsonBody = jsonObject.getAsJsonObject("body");
                    JsonObject extensionMsgsJsonObject = jsonBody.getAsJsonObject("extensionMsgs");
                    if (extensionMsgsJsonObject.has("BroadcastSendMessageRequestBody")) {
                        JsonObject requestBodyJsonObject = extensionMsgsJsonObject.getAsJsonObject("BroadcastSendMessageRequestBody");
                        if (requestBodyJsonObject.has("content")) {
                            requestBodyJsonObject.addProperty("content", "");
                            return jsonObject;
                        }
                    }
                }
                SendMessageP2PRequestBody p2pRequestBody = request.body.send_message_p2p_body;
                if (p2pRequestBody != null && !TextUtils.isEmpty(p2pRequestBody.content)) {
                    JsonObject jsonBody = jsonObject.getAsJsonObject("body");
                    JsonObject p2pBody = jsonBody.getAsJsonObject("send_message_p2p_body");
                    p2pBody.addProperty("content", "");
                }
            }
            // A Request with no body, or with no text to blank, still comes back as the copy with
            // its header fields removed.
            return jsonObject;
        }
        // Each response branch checks the typed field for non-null and a non-empty list, then
        // blanks "content" and the reference hint of every message in the parsed copy. The first
        // matching branch wins and returns.
        if (input instanceof Response) {
            Response response = (Response) input;
            if (response.body != null) {
                NewMessageNotify newMessageNotify = response.body.has_new_message_notify;
                // This notify branch handles a single message rather than a list, so it checks
                // content on the typed message before parsing.
                if (newMessageNotify != null && newMessageNotify.message != null && !TextUtils.isEmpty(newMessageNotify.message.content)) {
                    JsonObject jsonObject = GsonHolder.GSON.fromJson(origin, JsonObject.class);
                    JsonObject jsonBody = jsonObject.getAsJsonObject("body");
                    JsonObject notifyJsonObject = jsonBody.getAsJsonObject("has_new_message_notify");
                    JsonObject msgJsonObject = notifyJsonObject.getAsJsonObject("message");
                    msgJsonObject.addProperty("content", "");
                    clearReferenceHint(msgJsonObject);
                    return jsonObject;
                } else if (response.body.messages_per_user_body != null && !isNullOrEmpty(response.body.messages_per_user_body.messages)) {
                    JsonObject jsonObject = GsonHolder.GSON.fromJson(origin, JsonObject.class);
                    JsonObject jsonBody = jsonObject.getAsJsonObject("body");
                    JsonObject perUserBody = jsonBody.getAsJsonObject("messages_per_user_body");
                    JsonArray msgsArray = perUserBody.getAsJsonArray("messages");
                    for (JsonElement jsonElement : msgsArray) {
                        JsonObject msgElement = (JsonObject) jsonElement;
                        msgElement.addProperty("content", "");
                        clearReferenceHint(msgElement);
                    }
                    return jsonObject;
                } else if (response.body.messages_per_user_init_v2_body != null && !isNullOrEmpty(response.body.messages_per_user_init_v2_body.messages)) {
                    JsonObject jsonObject = GsonHolder.GSON.fromJson(origin, JsonObject.class);
                    JsonObject jsonBody = jsonObject.getAsJsonObject("body");
                    JsonObject perUserInitV2Body = jsonBody.getAsJsonObject("messages_per_user_init_v2_body");
                    JsonArray msgsArray = perUserInitV2Body.getAsJsonArray("messages");

                    for (JsonElement jsonElement : msgsArray) {
                        JsonObject msgElement = (JsonObject) jsonElement;
                        msgElement.addProperty("content", "");
                        clearReferenceHint(msgElement);
                    }
                    return jsonObject;
                } else if (response.body.messages_in_conversation_body != null && !isNullOrEmpty(response.body.messages_in_conversation_body.messages)) {
                    JsonObject jsonObject = GsonHolder.GSON.fromJson(origin, JsonObject.class);
                    JsonObject jsonBody = jsonObject.getAsJsonObject("body");
                    JsonObject inConvBody = jsonBody.getAsJsonObject("messages_in_conversation_body");
                    JsonArray msgsArray = inConvBody.getAsJsonArray("messages");

                    for (JsonElement jsonElement : msgsArray) {
                        JsonObject msgElement = (JsonObject) jsonElement;
                        msgElement.addProperty("content", "");
                        clearReferenceHint(msgElement);
                    }
                    return jsonObject;
                }
                // As with requests, broadcast messages are blanked only when the copy has the
                // expected nested keys. Each message has "content" blanked only when present, and
                // without a "messages" array control moves on to the stranger branches.
                if (response.body != null && response.body.getExtension(IMCMD.BROADCAST_SEND_MESSAGE.getValue()) != null) {
                    JsonObject jsonObject = GsonHolder.GSON.fromJson(origin, JsonObject.class);
                    JsonObject jsonBody = jsonObject.getAsJsonObject("body");
                    JsonObject jsonExtensionMsgsObject = jsonBody.getAsJsonObject("extensionMsgs");
                    if (jsonExtensionMsgsObject.has("BroadcastSendMessageResponseBody")) {
                        JsonObject packageNameJsonObject = jsonExtensionMsgsObject.getAsJsonObject("BroadcastSendMessageResponseBody");
                        if (packageNameJsonObject.has("messages")) {
                            JsonArray messagesArray = packageNameJsonObject.getAsJsonArray("messages");
                            if (messagesArray != null) {
                                for (JsonElement jsonElement : messagesArray) {
                                    JsonObject msgElement = (JsonObject) jsonElement;
                                    if (msgElement.has("content")) {
                                        msgElement.addProperty("content", "");
                                    }
                                    clearReferenceHint(msgElement);
                                }
                                return jsonObject;
                            }
                        }
                    }
                }
                // The response.body null check above has already passed, so the typed bodies below
                // are read directly.
                if (response.body.get_stranger_messages_body != null && !isNullOrEmpty(response.body.get_stranger_messages_body.messages)) {
                    JsonObject jsonObject = GsonHolder.GSON.fromJson(origin, JsonObject.class);
                    JsonObject jsonBody = jsonObject.getAsJsonObject("body");
                    JsonObject strangerBody = jsonBody.getAsJsonObject("get_stranger_messages_body");
                    JsonArray msgsArray = strangerBody.getAsJsonArray("messages");

                    for (JsonElement jsonElement : msgsArray) {
                        JsonObject msgElement = (JsonObject) jsonElement;
                        msgElement.addProperty("content", "");
                        clearReferenceHint(msgElement);
                    }
                    return jsonObject;
                } else if (response.body.get_stranger_conversation_body != null && !isNullOrEmpty(response.body.get_stranger_conversation_body.conversation_list)) {
                    JsonObject jsonObject = GsonHolder.GSON.fromJson(origin, JsonObject.class);
                    JsonObject jsonBody = jsonObject.getAsJsonObject("body");
                    JsonObject strangerConvBody = jsonBody.getAsJsonObject("get_stranger_conversation_body");
                    JsonArray convArray = strangerConvBody.getAsJsonArray("conversation_list");

                    // For stranger conversations, only each conversation's last_message is
                    // blanked, since that is where message text sits in this body.
                    for (JsonElement jsonElement : convArray) {
                        JsonObject convMsg = ((JsonObject) jsonElement).getAsJsonObject("last_message");
                        convMsg.addProperty("content", "");
                        clearReferenceHint(convMsg);
                    }
                    return jsonObject;
                } else if (response.body.get_recent_message_body != null && !isNullOrEmpty(response.body.get_recent_message_body.messages)) {
                    JsonObject jsonObject = GsonHolder.GSON.fromJson(origin, JsonObject.class);
                    JsonObject jsonBody = jsonObject.getAsJsonObject("body");
                    JsonObject recentMsgBody = jsonBody.getAsJsonObject("get_recent_message_body");
                    JsonArray messagesArray = recentMsgBody.getAsJsonArray("messages");

                    // Recent messages are nested two levels deep: each outer entry carries its own
                    // "messages" array, and entries without one are skipped.
                    for (JsonElement messageElement : messagesArray) {
                        JsonArray msgArray = ((JsonObject) messageElement).getAsJsonArray("messages");
                        if (msgArray != null) {
                            for (JsonElement msgItemElement : msgArray) {
                                JsonObject msgItemObject = (JsonObject) msgItemElement;
                                if (msgItemObject != null) {
                                    msgItemObject.addProperty("content", "");
                                    clearReferenceHint(msgItemObject);
                                }
                            }
                        }
                    }
                    return jsonObject;
                } else if (response.body.get_message_info_by_index_v2_range_body != null && !isNullOrEmpty(response.body.get_message_info_by_index_v2_range_body.infos)) {
                    JsonObject jsonObject = GsonHolder.GSON.fromJson(origin, JsonObject.class);
                    JsonObject respBody = jsonObject.getAsJsonObject("body");
                    JsonObject v2RangeBody = respBody.getAsJsonObject("get_message_info_by_index_v2_range_body");
                    JsonArray infosArray = v2RangeBody.getAsJsonArray("infos");

                    // In the index-v2 range body, each info's "body" object holds the message
                    // fields, so that object is what gets blanked.
                    for (JsonElement infoElement : infosArray) {
                        JsonObject respInfo = ((JsonObject) infoElement).getAsJsonObject("body");
                        if (respInfo != null) {
                            respInfo.addProperty("content", "");
                            clearReferenceHint(respInfo);
                        }
                    }
                    return jsonObject;
                } else if (response.body.get_message_by_id_body == null || response.body.get_message_by_id_body.msg_info == null || response.body.get_message_by_id_body.msg_info.body == null) {
                    return input;
                } else {
                    JsonObject jsonObject = GsonHolder.GSON.fromJson(origin, JsonObject.class);
                    JsonObject jsonBody = jsonObject.getAsJsonObject("body");
                    JsonObject msgByIdBody = jsonBody.getAsJsonObject("get_message_by_id_body");
                    JsonObject msgInfo = msgByIdBody.getAsJsonObject("msg_info");
                    JsonObject body = msgInfo.getAsJsonObject("body");
                    body.addProperty("content", "");
                    clearReferenceHint(body);
                    return jsonObject;
                }
            }
        }
        // Inputs that are neither Request nor Response, and Responses without a body, come back
        // unchanged.
        return input;
    }

    /**
     * Scans every row of the external video store, newest first, for an entry matching path, and
     * returns a duplicated read descriptor or null. On API 28 path is compared with a content URI
     * string built from the row id; on other levels it is compared with the DATA column. Callers
     * must pass the form that matches the running API level.
     */
    public static FileDescriptor getVideoFileDescriptor(String path) {
        FileDescriptor fileDescriptor = null;
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projections = { MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.SIZE, MediaStore.Video.VideoColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.DATE_MODIFIED};
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = MediaStore.Video.VideoColumns.DATE_ADDED + " DESC ";
        Cursor cursor = IMClient.getInstance().context.getContentResolver().query(uri, projections, selection, selectionArgs, sortOrder);
        // A null cursor skips the scan, and null is returned.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int videoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID));
                String findpath;
                String videopath = " , videopath";
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                    findpath = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(videoId)).build().toString();
                } else {
                    findpath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                }
                // Column 0 is _ID in the projection above, so this URI names the row that just
                // matched.
                Uri findUri = ContentUris.withAppendedId(uri, cursor.getLong(0));
                ImLogger.log("ttmn", "findpath:" + findpath + videopath + path, null);
                // A null path would throw here on the first row; the comparison is
                // path.equals(findpath), not the other way round.
                if (!path.equals(findpath)) {
                    continue;
                }
                // If the matching entry cannot be opened, the scan continues with the remaining
                // rows, newest first. null is returned when nothing opens.
                // The caller gets its own copy of the descriptor to close; the wrapper is closed here.
                try (ParcelFileDescriptor pfd = IMClient.getInstance().context.getContentResolver().openFileDescriptor(findUri, "r")) {
                    fileDescriptor = Os.dup(pfd.getFileDescriptor());
                } catch (IOException | ErrnoException e) {
                    e.printStackTrace();
                    continue;
                }
                break;
            }
            // The cursor is closed only after the loop ends by break or by running out of rows.
            cursor.close();
        }
        return fileDescriptor;
    }

    /**
     * 过滤是否是自己发的消息
     *
     * @param conversationId 会话ID
     * @param listBody       消息列表
     */
    public static List<Message> filterSelfMessages(String conversationId, List<Message> listBody) {
        // Null is returned in two distinct cases: an empty or null input list, and a virtual
        // conversation. A list in which every message is the user's own gives an empty list
        // instead. For example, [A(self), B(other)] gives [B].
        if (isNullOrEmpty(listBody)) {
            return null;
        }
        if (ConversationListModel.getInstance().isVirtualConversation(conversationId)) {
            return null;
        }
        List<Message> otherList = new ArrayList<>();
        for (Message msg : listBody) {
            if (!msg.isSelf()) {
                otherList.add(msg);
            }
        }
        return otherList;
    }

    /**
     * Blanks the "hint" of a message's "reference_info" object in place. If reference_info is
     * present but not an object, getAsJsonObject throws; the catch prints it, so one odd message
     * does not abort the masking of the rest.
     */
    public static void clearReferenceHint(JsonObject jsonBody) {
        try {
            if (jsonBody.has("reference_info")) {
                JsonObject referenceInfo = jsonBody.getAsJsonObject("reference_info");
                if (referenceInfo != null) {
                    referenceInfo.addProperty("hint", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * range works as a probability. For example, 0.1 returns true on about one call in ten, and
     * any range of 1 or more always returns true while sampling is enabled. A range of 0 or less,
     * or sampling turned off, always returns false.
     */
    public static boolean shouldSample(String key, float range) {
        return IMClient.getInstance().getOptions().sampleEnabled && range > 0 && Math.random() < range;
    }

    /**
     * True only for exactly ten characters ending in the fixed seven-character suffix; a null code
     * throws on length().
     */
    public static boolean isValidCode(String code) {
        return code.length() == 10 && code.endsWith("0010001");
    }

    public static <T> boolean isNullOrEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    /** A message the server has given its id to. */
    public static boolean isServerMessage(Message message) {
        return message != null && message.getMsgId() > 0;
    }

    /**
     * A message without the check-code key counts as sent. With the key present, only the exact
     * string "0" counts, so "1" or an empty value gives false. A null message gives false.
     */
    public static boolean isSendSuccess(Message message) {
        if (message == null) {
            return false;
        }
        Map<String, String> ext = message.getLocalExt();
        if (ext != null && ext.containsKey("s:send_response_check_code")) {
            return TextUtils.equals("0", ext.get("s:send_response_check_code"));
        }
        return true;
    }

    /**
     * A non-zero server status always blocks the update. The do-not-update ext is checked only
     * when the option is on, and it matches only the exact string "true", so "TRUE" does not
     * block.
     */
    public static boolean shouldUpdateLastMessage(Message msg) {
        if (msg == null || msg.getSvrStatus() != 0) {
            ImLogger.info("MessageUtils isUpdateLastMsg:false, svrStatus not enable");
            return false;
        }
        if (!IMClient.getInstance().getOptions().checkDoNotUpdateLastMsg) {
            return true;
        }
        boolean notUpdate = "true".equals(msg.getExtValue("s:do_not_update_last_msg"));
        if (notUpdate) {
            ImLogger.info("MessageUtils isUpdateLastMsg:false, has ext s:do_not_update_last_msg");
            return false;
        }
        return true;
    }

    /**
     * Logs a masked, unescaped, indented rendering of a protocol object. Any failure along the
     * way, including a malformed escape, is caught by the final Throwable handler and logged, so a
     * logging call never throws to its caller.
     */
    public static void logPbMessage(Integer id, String key, Object o) {
        try {
            if (ImStringUtils.shouldSkip(id)) {
                return;
            }
            // When masking is off, masked is already a JSON String, so the toJson below wraps it
            // in quotes and escapes its quotes and HTML characters. The loop that follows undoes
            // that escaping.
            Object masked = maskSensitiveFields(o);
            if (!TextUtils.isEmpty(key)) {
                ImLogger.info("PBLogUtils " + key);
            }

            // unicode 转码
            String unicode = GsonHolder.GSON.toJson(masked);
            StringBuilder stringChar = new StringBuilder(unicode.length());
            for (int i = 0; i < unicode.length(); i++) {

                char ch = unicode.charAt(i);

                // A backslash as the last character makes charAt(i + 1) throw, and the whole log
                // line is dropped through the outer catch.
                if (ch == '\\') {
                    char nextChar = unicode.charAt(i + 1);
                    // Read the xxxx
                    if (nextChar == 'u') {
                        int code = 0;
                        int start = i + 2;
                        for (int j = 0; j < 4; j++) {
                            char tmp = unicode.charAt(start + j);
                            switch (tmp) {
                                case '0':
                                case '1':
                                case '2':
                                case '3':
                                case '4':
                                case '5':
                                case '6':
                                case '7':
                                case '8':
                                case '9':
                                    // Each hex digit shifts the running value left by four bits
                                    // and adds the digit's value; the lowercase and uppercase
                                    // branches below add 10 for a to f.
                                    code = (code << 4) + tmp - '0';
                                    break;
                                case 'a':
                                case 'b':
                                case 'c':
                                case 'd':
                                case 'e':
                                case 'f':
                                    code = (code << 4) + 10 + tmp - 'a';
                                    break;
                                case 'A':
                                case 'B':
                                case 'C':
                                case 'D':
                                case 'E':
                                case 'F':
                                    code = (code << 4) + 10 + tmp - 'A';
                                    break;
                                default:
                                    throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                            }
                        }
                        i += 5;
                        stringChar.append((char) code);
                    } else {
                        // Skips the escaped character after appending its meaning. \f, \n, \r and
                        // \t become control characters, and anything else, such as \" or \\, is
                        // kept as the bare character.
                        i++;
                        switch (nextChar) {
                            case 'f':
                                nextChar = '\f';
                                break;
                            case 'n':
                                nextChar = '\n';
                                break;
                            case 'r':
                                nextChar = '\r';
                                break;
                            case 't':
                                nextChar = '\t';
                                break;
                        }
                        stringChar.append(nextChar);
                    }
                } else {
                    stringChar.append(ch);
                }
            }

            unicode = stringChar.toString();
            unicode = formatJson(unicode);
            // Output longer than 1995 characters is split. For example, 4500 characters give a
            // header line, two 1996-character chunks logged at info, and the remaining 508
            // characters logged at verbose.
            int maxLen = 1996;
            if (unicode.length() < maxLen) {
                // The header uses the class name of the original o, not of the masked value, which
                // may be a String or a JsonObject.
                ImLogger.verbose("PBLogUtils " + o.getClass().getSimpleName() + " : " + unicode);
            } else {
                ImLogger.verbose("PBLogUtils " + o.getClass().getSimpleName() + " : ");
                while (unicode.length() > maxLen) {
                    String show = unicode.substring(0, maxLen);
                    unicode = unicode.substring(maxLen);
                    //将字符串按maxLen的长度分段
                    ImLogger.info("PBLogUtils " + show);
                }
                //输出剩下的字符串
                ImLogger.verbose("PBLogUtils " + unicode);
            }
        } catch (Throwable e) {
            ImLogger.log("imsdk", "PBLogUtils", e);
        }
    }

    /**
     * Differs from getFileMd5 in its failure results: an empty path or any error gives "" rather
     * than null, and errors are logged with the path. The hex is lowercased with the default
     * locale.
     */
    public static String computeFileMd5(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        InputStream is = null;
        try {
            is = new FileInputStream(path);
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");

            int numRead = 0;
            // read returns -1 at end of stream; reads of zero bytes feed nothing to the digest,
            // and the loop keeps going.
            while (numRead != -1) {
                numRead = is.read(buffer);
                if (numRead > 0) {
                    digest.update(buffer, 0, numRead);
                }
            }

            // MD5 yields 16 bytes, so a successful result is always 32 hex characters.
            return bytesToHex(digest.digest());
        } catch (Exception e) {
            WebViewLog.info("calculate md5 error: " + e + " path: " + path);
            return "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    // do nothing.
                }
            }
        }
    }

    /**
     * Returns null on any failure, including a null or missing path, and otherwise 32 lowercase
     * hex characters.
     */
    public static String getFileMd5(String path) {
        InputStream is = null;
        try {
            is = new FileInputStream(path);
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");

            int numRead = 0;
            while (numRead != -1) {
                numRead = is.read(buffer);
                if (numRead > 0) {
                    digest.update(buffer, 0, numRead);
                }
            }

            return toHexLower(digest.digest());
        } catch (Exception e) {
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    // do nothing.
                }
            }
        }
    }

    /**
     * 把附件信息写入消息内容的 "__files" 字段
     */
    public static Message packAttachment(Message message) {
        if (message != null && message.getAttachments() != null && !message.getAttachments().isEmpty()) {
            JSONObject filesJson = new JSONObject();
            for (Attachment item : message.getAttachments()) {
                // An attachment without a display type has no key to go under, so it is skipped;
                // two attachments sharing a display type leave only the later one.
                if (TextUtils.isEmpty(item.getDisplayType())) {
                    continue;
                }
                try {
                    JSONObject result = new JSONObject();
                    result.put("length", item.getLength());
                    result.put("md5", item.getHash());
                    result.put("mime", item.getMimeType());
                    result.put("remoteURL", item.getRemoteUrl());
                    result.put("displayType", item.getDisplayType());
                    result.put("type", item.getType());
                    result.put("encryptUrl", item.getEncryptUrl());
                    result.put("secretKey", item.getSecretKey());
                    result.put("algorithm", item.getAlgorithm());
                    Map<String, String> ext = item.getExt();
                    JSONObject extJson = new JSONObject();
                    // Ext entries are copied one by one, so a single bad entry is dropped without
                    // losing the rest; an empty "ext" object is written even when ext is null.
                    if (ext != null && !ext.isEmpty()) {
                        Iterator<String> keys = ext.keySet().iterator();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            try {
                                extJson.put(key, ext.get(key));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    result.put("ext", extJson);
                    filesJson.put(item.getDisplayType(), result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The existing content must parse as a JSON object. For example, {"text":"hi"} becomes
            // {"text":"hi","__files":{"image":{...}}}. Content that does not parse is left
            // unchanged, with the exception printed. "__files" is written even when every
            // attachment was skipped.
            try {
                JSONObject content;
                if (TextUtils.isEmpty(message.getContent())) {
                    content = new JSONObject();
                } else {
                    content = new JSONObject(message.getContent());
                }
                content.put("__files", filesJson);
                message.setContent(content.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return message;
    }

    /**
     * 从消息内容的 "__files" 字段解析出附件
     */
    public static Message extractAttachmentFromContent(Message message) {
        if (!TextUtils.isEmpty(message.getContent())) {
            ArrayList<Attachment> attachments = new ArrayList<>();
            try {
                JSONObject filesJson = new JSONObject(message.getContent()).optJSONObject("__files");
                if (filesJson == null) {
                    return message;
                }
                Iterator<String> keys = filesJson.keys();
                // index follows the order in which keys() yields the display types, starting at 0.
                int index = 0;
                ImLogger.log("FileMsg", " extractAttachmentFromContent " + filesJson.names(), null);
                while (keys.hasNext()) {
                    String displayType = keys.next();
                    JSONObject itemJson = filesJson.getJSONObject(displayType);
                    Attachment attachment = new Attachment();
                    attachment.setMsgUuid(message.getUuid());
                    attachment.setDisplayType(displayType);
                    // Missing keys fall back to the opt defaults: 0 for length and "" for the
                    // string fields.
                    attachment.setLength(itemJson.optLong("length"));
                    attachment.setHash(itemJson.optString("md5"));
                    attachment.setMimeType(itemJson.optString("mime"));
                    attachment.setRemoteUrl(itemJson.optString("remoteURL"));
                    attachment.setType(itemJson.optString("type"));
                    attachment.setIndex(index);
                    attachment.setStatus(1);
                    JSONObject extJson = itemJson.optJSONObject("ext");
                    HashMap<String, String> ext = new HashMap<>();
                    if (extJson != null) {
                        Iterator<String> extKeys = extJson.keys();
                        while (extKeys.hasNext()) {
                            String extKey = extKeys.next();
                            try {
                                ext.put(extKey, extJson.getString(extKey));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    attachment.setExt(ext);
                    attachment.setEncryptUrl(itemJson.optString("encryptUrl"));
                    attachment.setSecretKey(itemJson.optString("secretKey"));
                    attachment.setAlgorithm(itemJson.optString("algorithm"));
                    attachments.add(attachment);
                    index++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // An empty result leaves any attachments already on the message in place rather than
            // clearing them.
            if (!attachments.isEmpty()) {
                message.setAttachments(attachments);
            }
        }
        return message;
    }

    /**
     * Copies every source key into destJson in place, overwriting keys it already has. For
     * example, dest {"a":1,"b":2} and source {"b":3} turn dest into {"a":1,"b":3}. A null source
     * returns dest, and a null dest returns null. An empty dest returns sourceJson itself, so
     * later changes to the result also change that source object.
     */
    public static JSONObject mergeJson(JSONObject destJson, JSONObject sourceJson) {
        if(sourceJson == null) return destJson;
        if(destJson == null) return destJson;

        JSONObject result = destJson;
        try {
            if (result.length() == 0) {
                return sourceJson;
            }
            Iterator<String> sourceKeys = sourceJson.keys();
            while (sourceKeys.hasNext()) {
                String key = sourceKeys.next();
                result.put(key, sourceJson.get(key));
            }
        } catch (Throwable e) {
            WebViewLog.error("JsonConfigManager mergeJson error:" + e.toString());
        }

        return result;
    }

    /**
     * Writes one info log line with the service name and invokeStatus; nothing is sent anywhere
     * else.
     */
    public static void reportMonitorDuration(String serviceName, JSONObject invokeStatus, JSONObject statusJson) {
        ImLogger.info("IMMonitor serviceName=" + serviceName + " duration=" + invokeStatus + " logExtra=" + null);
    }

    /**
     * Sends an "imsdk_exception" event whose "error_stack" parameter holds the full stack trace
     * text from Log.
     */
    public static void reportException(Throwable throwable) {
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.event("imsdk_exception");
        eventBuilder.param("error_stack", Log.getStackTraceString(throwable));
        eventBuilder.send();
    }

    /**
     * Only writes the service name, tag and value to the info log.
     */
    public static void reprotMonitorValue(String serviceName, String metricTag, float duration) {
        ImLogger.info("IMMonitor serviceName=" + serviceName + " key=" + metricTag + " value=" + duration);
    }

    /**
     * Any failure, such as a body that is not JSON or a missing or non-object "data" or "app",
     * records JSON_OUT_FORMAT_ERROR and returns null. Otherwise the result is "settings_time" plus
     * every channel's settings flattened into one object.
     */
    public static JSONObject parseSettings(NetResponse settingsResponse) {
        JSONObject result = new JSONObject();
        try {
            String responseBodyString = new String(settingsResponse.body);
            JSONObject response = new JSONObject(responseBodyString);
            JSONObject allchannelSetting = (JSONObject)response.get("data");

            try {
                // settings_time arrives as a string. A missing, non-numeric or non-positive value
                // is silently left out without failing the parse.
                int settingTime = Integer.parseInt(allchannelSetting.getString("settings_time"));
                if (settingTime > 0) {
                    result.put("settings_time", settingTime);
                }
            } catch (Throwable e) {

            }

            if (allchannelSetting != null) {
                JSONObject channelSetting = (JSONObject) allchannelSetting.get("app");
                if (channelSetting != null && channelSetting.length() > 0) {
                    Iterator<String> channelKeys = channelSetting.keys();
                    while (channelKeys.hasNext()) {
                        String key = channelKeys.next();
                        JSONObject settings = channelSetting.getJSONObject(key);
                        // Channels merge in the order keys() yields them, and later channels
                        // overwrite earlier keys. For example,
                        // {"settings_time":"5","app":{"x":{"k":1},"y":{"k":2}}} gives
                        // {"settings_time":5,"k":2}. If settings_time was absent, the first merge
                        // returns that channel's own object as the result.
                        result = mergeJson(result, settings);
                    }
                }
            }
        } catch (Throwable e) {
            EventStatistics.c(EventType.JSON_OUT_FORMAT_ERROR, e.toString());
            result = null;
        }

        return result;
    }

    /**
     * Extracts the single entry soName + sourceName from the archive at srcPath into destDirPath.
     * The output file is named pattern when that is non-null, or sourceName otherwise. Returns
     * true only after the whole entry is copied; a missing archive gives false without logging,
     * and any exception, including an entry that is not found, leaves the result false.
     */
    public static boolean unzipFile(String srcPath, String destDirPath, String soName, String sourceName, String destName, String pattern) {
        File zipFile = new File(srcPath);
        if (!zipFile.exists()) {
            return false;
        }
        boolean isSuccess = false;
        ZipFile zip = null;
        FileOutputStream os = null;
        InputStream is = null;
        try {
            zip = new ZipFile(zipFile);
            ZipEntry zipEntry = zip.getEntry(soName + sourceName);
            is = zip.getInputStream(zipEntry);
            if(pattern != null) {
                sourceName = pattern;
            }
            File file = new File(destDirPath, sourceName);
            os = new FileOutputStream(file);
            int len = 0;
            byte[] buffer = new byte[4096];
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            WebViewLogger.log("unZip:" + e.toString());
        } finally {
            // Each close has its own try, so a failure closing one resource does not keep the
            // others open.
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }
        return isSuccess;
    }

    /**
     * Each entry of the stranger conversation's ext is put into the map getLocalExt returns, and
     * same keys take the stranger value. A null map on either side throws.
     */
    public static void copyStrangerExt(Conversation conversation, StrangerConversation stranConversation) {
        Map<String, String> extCache = conversation.getLocalExt();
        Map<String, String> newExt = stranConversation.ext;
        for (Map.Entry<String, String> stringStringEntry : newExt.entrySet()) {
            extCache.put(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
    }

    public static long getMessageIndex(Message message) {
        // A null message gives index 0 instead of throwing.
        return message == null ? 0 : message.getIndex();
    }

    public static long getMessageIndexInConversationV2(Message message) {
        return message == null ? 0 : message.getIndexInConversationV2();
    }

    /**
     * 刷新会话最近一条信息
     *
     * @param conversation 会话
     * @param message      最近一条消息
     */
    public static void updateLastMessage(Conversation conversation, Message message) {
        // The last message, its index and the updated time are set together from one message. A
        // null message leaves the conversation unchanged.
        if (message != null) {
            conversation.setLastMessage(message);
            conversation.setLastMessageIndex(message.getIndex());
            conversation.setUpdatedTime(message.getCreatedAt());
        }
    }

    /**
     * Only single chats with a non-empty id and core info are touched, and a negative mode returns
     * without changing the flag. The id must split on ':' into exactly four parts, whose third and
     * fourth are compared with the user's uid; any other shape sets the flag to false.
     */
    public static void markStrangerConversation(Conversation conversation) {
        if (TextUtils.isEmpty(conversation.getConversationId()) == false
            && conversation.getConversationType() == ConversationType.SINGLE_CHAT
            && conversation.getCoreInfo() != null) {
            int mode = conversation.getCoreInfo().getMode();
            if (mode < 0) {
                return;
            }
            String[] idList = conversation.getConversationId().split(":");
            boolean isStranger = false;
            if (idList.length == 4) {
                long minId = ImStringUtils.parseLong(idList[2]);
                long maxId = ImStringUtils.parseLong(idList[3]);
                IMClientBridge bridge = IMClient.getInstance().bridge;
                // Without a bridge the uid is taken as 0, which matches neither id part unless one
                // parses to 0.
                long ownerId = bridge == null ? 0 : bridge.getUid();
                // Mode 1 marks the chat as a stranger chat when the uid equals the fourth part,
                // mode 2 when it equals the third, and mode 3 when it equals either. Other modes
                // give false. For example, with id "a:b:100:200" and mode 2, uid 100 gives true
                // and uid 200 gives false.
                if (mode == 1) {
                    if (ownerId == maxId) {
                        isStranger = true;
                    }
                } else if (mode == 2) {
                    if (ownerId == minId) {
                        isStranger = true;
                    }
                } else if (mode == 3) {
                    if (ownerId == minId || ownerId == maxId) {
                        isStranger = true;
                    }
                }
            }
            conversation.setStranger(isStranger);
        }
    }

    /**
     * dst is overwritten. The nested finally blocks close both streams even when a read or write
     * throws, and the exception still propagates to the caller.
     */
    public static void copyFile(File src, File dst) throws IOException {

        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                byte[] buf = new byte[1024];
                // The copy ends as soon as read returns 0 or less.
                for (int len; (len = in.read(buf)) > 0; ) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Children are deleted before their directory, so the directory is empty when its own delete
     * runs. With selfDeleted false, only the contents go and outDir itself stays.
     */
    public static void deleteRecursive(File outDir, boolean selfDeleted) {
        if (outDir == null) {
            return;
        }
        try {
            if (outDir.isDirectory()) {
                // listFiles can return null on an I/O error; the resulting exception is caught
                // below and logged, and deletion stops at that point.
                File listFiles[] = outDir.listFiles();
                for (File af : listFiles) {
                    deleteRecursive(af, true);
                }
            }
            if (selfDeleted) {
                outDir.delete();
            }
        } catch (Exception e) {
            WebViewLog.errorDetail("deleteRecursive File list erro", e.toString());
        }
    }

    /**
     * Deletes the first length - maxNum entries, so the caller's ordering decides which survive.
     * For example, 7 files with maxNum 5 delete indices 0 and 1. maxNum 0 deletes every entry, and
     * a null array deletes nothing.
     */
    public static void deleteOldFiles(int maxNum, File... files) {
        if (files != null && files.length > maxNum) {
            for (int i = 0; i < files.length - maxNum; i++) {
                WebViewLog.info("delete files=" + files[i]);
                deleteRecursive(files[i], true);
            }
        } else {
            WebViewLog.info("no need to delete files");
        }

    }

    /**
     * Appends "_md5" to each non-empty name, so "libfoo.so" becomes "libfoo.so_md5". These names
     * go to FileNameFilter, and every file the root listing returns through that filter is
     * deleted.
     */
    public static void clearMd5Files(HashSet<String> soSet) {
        String key = "_md5";
        HashSet<String> md5Set = new HashSet<>();
        if (soSet != null) {
            for (String s : soSet) {
                if (!TextUtils.isEmpty(s)) {
                    md5Set.add(s + key);
                }
            }
        }
        File rootDir = new File(ServiceLocator.getWebViewDataDir());

        // A missing or non-directory data root ends the cleanup with nothing deleted.
        if (!rootDir.isDirectory()) {
            return;
        }
        File[] files = rootDir.listFiles(new FileNameFilter(md5Set));
        deleteOldFiles(0, files);
    }

    /**
     * Nothing is trimmed when pathName is the target's own absolute path. Otherwise the siblings
     * of pathName are sorted with FileDateComparator, and all but the last five in that order are
     * deleted. Any failure, such as a missing parent directory, is logged and swallowed.
     */
    public static void trimOldSoFiles(File targetPath, String pathName) {
        try {
            if (pathName.equals(targetPath.getAbsolutePath())) {
                return;
            }

            int maxNumToReserve = 5;
            File realPath = new File(pathName);
            File fileDir = realPath.getParentFile();
            File[] files = fileDir.listFiles();
            Arrays.sort(files, new FileDateComparator());
            deleteOldFiles(maxNumToReserve, files);

        } catch (Exception e) {
            WebViewLog.errorDetail("clear so failed", e.toString());
        }
    }

    public static void loadLibrary(String libName) {
        // When the proxy reports the call as supported, the method returns without loading
        // anything; the proxy's result takes the place of the body below.
        if (PatchProxy.proxy(new Object[]{libName}, null, null, true, 8281).isSupported) {
            return;
        }
        // Any Throwable from the native loader triggers a retry with System.loadLibrary, whose own
        // failure propagates to the caller.
        try {
            NativeLibLoader.loadLibrary(libName);
        } catch (Throwable e) {
            System.loadLibrary(libName);
        }
    }

    public static String toHexLower(byte[] input) {
        String result = "";
        int length = input.length;
        for (int j = 0; j < length; j++) {
            // Adding 0x100 forces three hex digits, and substring(1) drops the leading '1'. For
            // example, 0x0a gives 266, then "10a", then "0a"; -1 gives 511, then "1ff", then "ff".
            // Each byte therefore adds exactly two characters.
            result += Integer.toString((input[j] & 0xff) + 0x100, 16).substring(1);
        }
        return result.toLowerCase();
    }

    /**
     * Uses the same two-digit trick as toHexLower, building into a StringBuilder and lowercasing
     * with the default locale.
     */
    public static String bytesToHex(byte[] hash) {
        StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < hash.length; i++) {
            String hex = Integer.toString((hash[i] & 0xff) + 0x100, 16).substring(1);
            hexString.append(hex);
        }
        return hexString.toString().toLowerCase(Locale.getDefault());
    }

    /**
     * True only when some ABI contains "arm" and none contains "x86". For example, arm64-v8a with
     * armeabi-v7a gives true, while x86_64 with arm64-v8a gives false. An empty ABI list gives
     * false.
     */
    public static boolean isArmAbi() {
        StringBuilder sb = new StringBuilder();
        for (String abi : Build.SUPPORTED_ABIS) {
            sb.append(abi).append('#');
        }
        String abis = sb.toString().toLowerCase(Locale.getDefault());
        return !TextUtils.isEmpty(abis) && !abis.contains("x86") && abis.contains("arm");
    }

    public static StatEvent buildMonitorReport(ConversationMonitorInfo monitorDuration, boolean result){
        StatEvent statEvent = new StatEvent();
        // startTime must come from SystemClock.uptimeMillis for this difference to be a duration.
        Long ts = SystemClock.uptimeMillis() - monitorDuration.startTime;
        statEvent.metrics.put("duration", ts);

        IMCMD cmd = IMCMD.fromValue(monitorDuration.getCmd());
        // A command value IMCMD does not know maps to IMCMD_NOT_USED and then to whatever name
        // that constant's ordinal selects.
        if (cmd == null) {
            cmd = IMCMD.IMCMD_NOT_USED;
        }
        // 按 IMCMD 的序号确定监控模块和事件名
        switch (cmd.ordinal()) {
            case 1:
                statEvent.module = "core";
                statEvent.name = "message_send";
                break;
            case 2:
                statEvent.module = "core";
                statEvent.name = "get_msg_by_user";
                break;
            case 5:
                statEvent.module = "core";
                statEvent.name = "install_init";
                break;
            case 9:
                statEvent.module = "core";
                statEvent.name = "load_history";
                break;
            case 31:
                statEvent.module = "core";
                statEvent.name = "get_conversation_info";
                break;
            case 32:
                statEvent.module = "core";
                statEvent.name = "create_conversation";
                break;
            case 33:
                statEvent.module = "core";
                statEvent.name = "get_conversation_info_list";
                break;
            case 34:
                statEvent.module = "core";
                statEvent.name = "get_favorite_conversation_list";
                break;
            case 35:
                statEvent.module = "core";
                statEvent.name = "get_top_conversation_list";
                break;
            case 37:
                statEvent.module = "conversation";
                statEvent.name = "dissolve";
                break;
            case 39:
                statEvent.module = "core";
                statEvent.name = "load_member";
                break;
            case 40:
                statEvent.module = "conversation";
                statEvent.name = "add_participants";
                break;
            case 41:
                statEvent.module = "conversation";
                statEvent.name = "remove_member";
                break;
            case 42:
                statEvent.module = "conversation";
                statEvent.name = "leave";
                break;
            case 45:
                statEvent.module = "conversation";
                statEvent.name = "update_member";
                break;
            case 46:
                statEvent.module = "conversation";
                statEvent.name = "batch_update_participant";
                break;
            case 51:
                statEvent.module = "core";
                statEvent.name = "message_set_property_send";
                break;
            case 56:
                statEvent.module = "conversation";
                statEvent.name = "update_core";
                break;
            case 58:
                statEvent.module = "conversation";
                statEvent.name = "update_core_ext";
                break;
            case 60:
                statEvent.module = "conversation";
                statEvent.name = "update_setting";
                break;
            case 61:
                statEvent.module = "conversation";
                statEvent.name = "update_setting_ext";
                break;
            case 62:
                statEvent.module = "core";
                statEvent.name = "get_stranger_conversation_list";
                break;
            case 63:
                statEvent.module = "core";
                statEvent.name = "get_stranger_msg_list";
                break;
            case 66:
                statEvent.module = "core";
                statEvent.name = "stranger_delete_all_conversations";
                break;
            case 67:
                statEvent.module = "core";
                statEvent.name = "stranger_mark_read";
                break;
            case 68:
                statEvent.module = "core";
                statEvent.name = "stranger_mark_all_read";
                break;
            case 71:
                statEvent.module = "conversation";
                statEvent.name = "get_conversation_participants_read_index";
                break;
            case 72:
                statEvent.module = "conversation";
                statEvent.name = "get_conversation_participants_min_index";
                break;
            case 74:
                statEvent.module = "upload";
                statEvent.name = "get_upload_token";
                break;
            case 75:
                statEvent.module = "upload";
                statEvent.name = "get_media_urls";
                break;
            case 77:
                statEvent.module = "conversation";
                statEvent.name = "get_user_conversation_list";
                break;
            case 78:
                statEvent.module = "core";
                statEvent.name = "broadcast_send_msg";
                break;
            case 79:
                statEvent.module = "core";
                statEvent.name = "broadcast_recv_msg";
                break;
            case 80:
                statEvent.module = "conversation";
                statEvent.name = "get_user_count";
                break;
            case 82:
                statEvent.module = "core";
                statEvent.name = "rtc_create";
                break;
            case 83:
                statEvent.module = "core";
                statEvent.name = "rtc_call";
                break;
            case 84:
                statEvent.module = "core";
                statEvent.name = "rtc_update";
                break;
            case 110:
                statEvent.module = "core";
                statEvent.name = "get_recent_msg";
                break;
            case 111:
                statEvent.module = "core";
                statEvent.name = "get_cmd_msg";
                break;
            case 112:
                statEvent.module = "core";
                statEvent.name = "get_msg_by_index_v2_range";
                break;
            default:
                statEvent.module = "unknown";
                statEvent.name = "not_use";
                break;
        }

        // A success carries only success=1. A failure adds the error code, success=0 and, when
        // present, the request and response serialized to JSON as extras.
        if (result) {
            statEvent.metrics.put("success", 1);
        } else {
            statEvent.metrics.put("error", monitorDuration.errorCode);
            statEvent.metrics.put("success", 0);

            try {
                if (monitorDuration.request != null) {
                    String request = GsonHolder.GSON.toJson(monitorDuration.request);
                    statEvent.extras.put("origin_request", request);
                }
                if (monitorDuration.response != null) {
                    String response = GsonHolder.GSON.toJson(monitorDuration.response);
                    statEvent.extras.put("origin_response", response);
                }
            } catch (Exception e) {
                ImLogger.log("imsdk", "IMMonitor wrapMonitor ", e);
            }
        }
        return statEvent;
    }

    public static Map<String, String> getCrashInfoMap() {
        TTWebContext context = TTWebContext.i();
        ISdkToGlueSdk111 sdk111 = context.b_3.k;

        // Starts from an empty map. When sdk111 exists and g() is true, the map from getCrashInfo
        // replaces it, and the two version entries are then put into whichever map is current.
        Map<String, String> retMap = new HashMap<>();
        if(sdk111 != null && TTWebContext.g()){
            retMap = sdk111.getCrashInfo();
        }
        retMap.put("so_load_version_code", context.m(true));
        retMap.put("so_local_version_code", context.n(true));
        return retMap;
    }

    /**
     * Writes one "class:method:line" line per frame, without the exception's message or cause. The
     * text is capped: anything over 1000 characters is cut to its first 999, so 1200 characters
     * become 999.
     */
    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        StackTraceElement[] elements = tr.getStackTrace();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; elements != null && i < elements.length; i++) {
            if (i > 0) {
                sb.append("\n");
            }
            sb.append(elements[i].getClassName()).append(":").append(elements[i].getMethodName()).append(":").append(elements[i].getLineNumber());
        }
        int max = 1000;
        if (sb.length() > max) {
            return sb.substring(0, max - 1);
        }

        return sb.toString();
    }

    public static ImageHierarchy buildDraweeHierarchy(ImageView imageView, ImageOptions options) {
        // Rounding params are always set; they stay at their defaults when there are no circle
        // options.
        RoundingParams roundingParams = new RoundingParams();
        if (options.circleOptions != null) {
            roundingParams = RoundingHelper.applyCircleOptions(roundingParams, options.circleOptions);
        }

        ImageHierarchyBuilder builder = new ImageHierarchyBuilder(imageView.getResources());
        builder.overlayImage = null;
        builder.roundingParams = roundingParams;
        if (options.actualScaleType != null) {
            builder.actualImageScaleType = ScaleTypeMapper.mapScaleType(options.actualScaleType);
        }

        // Placeholder and failure images are set only for positive resource ids, and their scale
        // types only alongside an image. A fade duration of 0 or less keeps the builder's default.
        if(options.placeholderResId > 0) {
            builder.placeholderImage = builder.resources.getDrawable(options.placeholderResId);
            if (options.placeholderScaleType != null) {
                builder.placeholderImageScaleType = ScaleTypeMapper.mapScaleType(options.placeholderScaleType);
            }
        }

        if (options.failureResId > 0) {
            builder.failureImage = builder.resources.getDrawable(options.failureResId);
            if (options.failureScaleType != null) {
                builder.failureImageScaleType = ScaleTypeMapper.mapScaleType(options.failureScaleType);
            }
        }

        if (options.fadeDuration > 0) {
            builder.fadeDuration = options.fadeDuration;
        }

        return builder.build();
    }

    /**
     * Works like getVideoFileDescriptor over the image store, newest first. On API 28 path is
     * compared with a content URI string built from the id, and elsewhere with the DATA column.
     * Unlike the video lookup, the scan stops at the first match even if opening it fails, and
     * null is then returned.
     */
    public static FileDescriptor findImageFileDescriptor(String path) {
        FileDescriptor fileDescriptor = null;
        ImLogger.debug("ttmn", "androidQImage");
        Uri urls = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN};
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC ";

        Cursor cursor = IMClient.getInstance().context.getContentResolver().query(urls, projection, selection, selectionArgs, sortOrder);
        ImLogger.log("ttmn", "Cursor end", null);
        if(cursor != null) {
            while (cursor.moveToNext()) {
                int pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int dateIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
                // Both idIndex and pathIndex point at the DATA column, so the non-28 branch
                // compares the file path.
                int idIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int modifyIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                long date = cursor.getLong(dateIndex);
                String filePath = "";
                if(Build.VERSION.SDK_INT == Build.VERSION_CODES.P){
                    int id = cursor.getInt(modifyIndex);
                    filePath = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        .buildUpon()
                        .appendPath(String.valueOf(id))
                        .build()
                        .toString();
                }else{
                    String fullPath = cursor.getString(pathIndex);
                    filePath = cursor.getString(idIndex);
                }
                // A null path never matches, since the comparison runs as filePath.equals(path);
                // the method then returns null.
                if (!filePath.equals(path)) {
                    continue;
                }
                ImLogger.debug("ttmn", filePath);
                // Column 0 is _ID in the projection, so the URI names the matched row.
                Uri findUri = ContentUris.withAppendedId(urls, cursor.getLong(0));
                ImLogger.log("ttmn", "open file Descriptor result", null);
                // As in the video lookup, the caller gets its own copy of the descriptor to close.
                try (ParcelFileDescriptor pfd = IMClient.getInstance().context.getContentResolver().openFileDescriptor(findUri, "r")) {
                    fileDescriptor = Os.dup(pfd.getFileDescriptor());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            cursor.close();
        }

        return fileDescriptor;
    }

    /**
     * Returns count tab characters; zero or a negative count gives "".
     */
    public static String indent(int count){
        StringBuilder sb = new StringBuilder();
        for(int i=0; i<count; i++){
            sb.append("\t");
        }
        return sb.toString();
    }


    /**
     * Breaks lines after ',', '{' and '[' and before '}' and ']', tracking depth in number.
     * Indentation is added when the next character follows a newline. For example, {"a":[1,2]}
     * becomes "{", "\t\"a\":[", "\t\t1,", "\t\t2", "\t]", "}". String values are not tracked, so
     * commas or brackets inside text also break lines.
     */
    public static String formatJson(String unicode){
        StringBuilder result = new StringBuilder();
        int number = 0;
        for(int index=0; index<unicode.length(); index++){
            char ch = unicode.charAt(index);
            // number is positive only after a bracket has been appended, so result is never empty
            // when charAt reads its last character.
            if(number > 0 && '\n' == result.charAt(result.length() - 1)){
                result.append(indent(number));
            }
            switch (ch){
                case ',':
                    result.append(ch);
                    result.append('\n');
                    break;
                case '{':
                case '[':
                    result.append(ch);
                    result.append('\n');
                    number++;
                    break;
                case '}':
                case ']':
                    result.append('\n');
                    // An unbalanced closing bracket drives number negative, and indent then
                    // returns "" rather than failing.
                    number--;
                    result.append(indent(number));
                    result.append(ch);
                    break;
                default:
                    result.append(ch);
                    break;
            }
        }
        return result.toString();
    }

    public static boolean isLoadEnabled() {
        // A null switch gives false; the bridge itself must be non-null, or the call throws.
        if (IMClient.getInstance().bridge.getLoadSwitch() != null) {
            return IMClient.getInstance().bridge.getLoadSwitch().isEnabled();
        }
        return false;
    }

    /**
     * 1: wifi，2: 2G，3: 3G，4: 4G，0: 其他
     */
    public static int getNetworkType(Context context) {
        // A wifi network that is connected or connecting wins, even when a mobile network is also
        // up.
        NetworkInfo wifiInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null) {
            NetworkInfo.State state = wifiInfo.getState();
            if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                return 1;
            }
        }
        // The raw mobile type codes are grouped: five codes give 2, nine give 3, code 13 gives 4,
        // and every other code, including 0, gives 0.
        switch (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType()) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return 2;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return 3;
            case 13:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * 通过反射把资源路径加入 ctx 的 AssetManager，返回的 cookie 大于 0 视为成功。
     */
    @SuppressLint("NewApi")
    public static boolean addAssetPath(Context ctx, String s) {
        // An empty path, a missing reflection method or any invocation error gives false rather
        // than throwing.
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        Method addAssetPath;
        Integer cookie = -1;
        try {
            // The trace section is closed in finally, so it is balanced on every exit, including
            // the early returns.
            Trace.beginSection("addResource");
            addAssetPath = getAddAssetPathMethod();
            WebViewLog.info("getAddAssetPathMethod m = " + addAssetPath);
            if (addAssetPath == null) {
                return false;
            }

            // The hidden method is invoked on this context's own AssetManager, so the path is
            // added only to ctx's resources.
            cookie = (Integer) addAssetPath.invoke(ctx.getAssets(), s);
            WebViewLog.info("invoke ret = " + cookie + " , success for " + ctx);

            return cookie > 0;
        } catch (Exception e) {
            WebViewLog.warn("[init host res] : invoke method error ! ", e.toString());
            return false;
        } finally {
            Trace.endSection();
        }
    }

    @SuppressLint("NewApi")
    public static Method getAddAssetPathMethod() {
        Method ret = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Trace.beginSection("getAddAssetPathMethod1");
                ret = AssetManager.class.getDeclaredMethod("addAssetPathAsSharedLibrary", String.class);
                ret.setAccessible(true);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } finally {
                Trace.endSection();
            }
        } else {
            try {
                Trace.beginSection("getAddAssetPathMethod2");
                ret = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
                ret.setAccessible(true);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } finally {
                Trace.endSection();
            }
        }

        return ret;
    }

    /**
     * Maps each public method name of clazz, inherited ones included, to the method with the same
     * name and parameter types on the class named className. Methods with eight or more parameters
     * are skipped, and a method without a counterpart is logged and skipped. An unknown className
     * gives an empty map.
     */
    public static Map<String, Method> buildMethodMap(Class<?> clazz, String className) {
        Map<String, Method> methodMap = new HashMap<>();
        long startTime = System.currentTimeMillis();
        try {
            Class<?> cls = Class.forName(className);
            for (Method method : clazz.getMethods()) {
                try {
                    String name = method.getName();
                    Method theMethod = null;
                    Class<?>[] argTypes = method.getParameterTypes();
                    if (argTypes.length == 0) {
                        theMethod = cls.getMethod(name);
                    } else if (argTypes.length == 1) {
                        theMethod = cls.getMethod(name, argTypes[0]);
                    } else if (argTypes.length == 2) {
                        theMethod = cls.getMethod(name, argTypes[0], argTypes[1]);
                    } else if (argTypes.length == 3) {
                        theMethod = cls.getMethod(name, argTypes[0], argTypes[1], argTypes[2]);
                    } else if (argTypes.length == 4) {
                        theMethod = cls.getMethod(name, argTypes[0], argTypes[1], argTypes[2],
                                argTypes[3]);
                    } else if (argTypes.length == 5) {
                        theMethod = cls.getMethod(name, argTypes[0], argTypes[1], argTypes[2],
                                argTypes[3], argTypes[4]);
                    } else if (argTypes.length == 6) {
                        theMethod = cls.getMethod(name, argTypes[0], argTypes[1], argTypes[2],
                                argTypes[3], argTypes[4], argTypes[5]);
                    } else if (argTypes.length == 7) {
                        theMethod = cls.getMethod(name, argTypes[0], argTypes[1], argTypes[2],
                                argTypes[3], argTypes[4], argTypes[5], argTypes[6]);
                    }
                    // Overloads share one key: the clash is logged and the later method in
                    // getMethods order replaces the earlier one, so each name keeps a single
                    // entry.
                    if (theMethod != null) {
                        if (methodMap.containsKey(method.getName())) {
                            WebViewLog.infoTagged("TT_WEBVIEW", "暂不支持重载: " + clazz.getName() + "::" + method.getName());
                        }
                        methodMap.put(method.getName(), theMethod);
                    }
                } catch (Exception e) {
                    WebViewLog.infoTagged("TT_WEBVIEW", className + " NoSuchMethodException: "
                            + method.getName());
                }
            }
            long endTime = System.currentTimeMillis();
            WebViewLog.infoTagged("TT_WEBVIEW", "Initializing the " + clazz.getName() + " nameToMethod " +
                    "map takes " + (endTime - startTime) + " milliseconds");
        } catch(Exception ex){
            WebViewLog.info(ex.toString());
        }
        return methodMap;
    }

    public static void notifyUrlCheckDone(boolean notSafe,
                                          int errorCode,
                                          String originUrl,
                                          long notSafeType,
                                          long userWant,
                                          String threadId) {
        // The result is forwarded only when the web SDK is initialized and m() gives a glue
        // object; otherwise it is dropped without any log.
        if (TTWebSdk.isWebSdkInit()) {
            ISdkToGlueSdk113 sdk113 = TTWebContext.i().b_3.m();
            if (sdk113 != null) {
                sdk113.onUrlCheckDone(notSafe, errorCode, originUrl, notSafeType, userWant, threadId);
            }
        }
    }

    /** Writes an IM event, given as JSON, to the app's log under tag. */
    public static void eventLog(String tag, JSONObject json) {
        // A null json is written as the text "null", through String.valueOf.
        LogDelegator.INSTANCE.i(tag, String.valueOf(json));
    }
}
