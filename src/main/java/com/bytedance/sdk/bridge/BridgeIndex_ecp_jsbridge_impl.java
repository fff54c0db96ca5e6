/*
 * Builds, once per class load, a table that maps four jsbridge module classes to WakeUpService
 * objects, each holding TeamListState entries keyed by a bridge-facing name such as
 * "edu.loadMedia". The static initializer looks up each target Java method by reflection, using
 * its exact parameter types. It pairs that method with a BridgeParam array of the same length and
 * hands both to putSubscriberInfo, which creates the per-class WakeUpService on first use. Each
 * module is registered in its own try block, so a missing method affects only that module's key.
 * getSubscriberInfoMap is the only public member and copies the finished table into a map the
 * caller supplies.
 */
package com.bytedance.sdk.bridge;

import com.zalvolia.android.ecp.jsbridge.CommonBridgeModule;
import com.zalvolia.android.ecp.jsbridge.CommonLifeCycleBridgeModule;
import com.zalvolia.android.ecp.jsbridge.MediaBridgeModule;
import com.zalvolia.android.ecp.jsbridge.open.OpenBridgeModule;

import app.sdk.bridge.core.BridgeParam;
import app.sdk.bridge.core.TeamListState;
import app.sdk.bridge.core.WakeUpService;
import bridge.webview.BridgeCallback;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers the bridge methods of the jsbridge modules, keyed by module class.
 * A module whose methods cannot all be resolved is left out entirely.
 */
public class BridgeIndex_ecp_jsbridge_impl {

    /**
     * Filled only by the static initializer below. The JVM runs that initializer once, under the
     * class-initialization lock, so a call to getSubscriberInfoMap from another thread waits until
     * every block has run. The map itself is a plain HashMap with no locking of its own. Keys are
     * module Class objects, and each key holds one WakeUpService that collects all of that
     * module's registered methods.
     */
    private static Map<Class<?>, WakeUpService> sSubscriberInfoMap = new HashMap<>();

    static {
        // All MediaBridgeModule registrations share this one try. The first getDeclaredMethod that
        // throws skips every later media entry, and the catch below then discards the entries
        // already added.
        try {
            // Each entry reloads the same class constant into a fresh local, so the blocks can be
            // reordered or removed one at a time without touching their neighbours.
            Class<?> clazz = MediaBridgeModule.class;
            // getDeclaredMethod searches only methods declared directly on this class, whether
            // public or not, and matches the parameter list exactly. An inherited method, or a
            // signature that differs in any single type (String versus Object, boolean versus
            // Boolean), throws NoSuchMethodException.
            Method method = clazz.getDeclaredMethod("loadMedia", new Class[]{BridgeCallback.class, String.class, String.class, String.class, String.class});
            // The array length tracks the Class array above: loadMedia takes BridgeCallback plus
            // four Strings, so there are 5 slots, and slot i describes Java parameter i.
            BridgeParam[] params = new BridgeParam[5];
            // Slot 0 lines up with the BridgeCallback parameter. Unlike every other slot, it is
            // built with the single-int constructor, and every array in this file opens this way.
            params[0] = new BridgeParam(1);
            // The other slots use the five-argument form. The second argument repeats the Java
            // parameter type at that position, the third is the name string, and the fourth is a
            // value of that type: "" for each String here.
            params[1] = new BridgeParam(0, String.class, "id", "", false);
            params[2] = new BridgeParam(0, String.class, "media_url", "", false);
            params[3] = new BridgeParam(0, String.class, "media_vid", "", false);
            params[4] = new BridgeParam(0, String.class, "mediaType", "", false);
            // Files the entry under "edu.loadMedia" with access "protected" and type "ASYNC".
            // Because this is the first call for MediaBridgeModule, it also creates that class's
            // WakeUpService.
            putSubscriberInfo(clazz, method, "edu.loadMedia", "protected", "ASYNC", params);

            Class<?> clazz2 = MediaBridgeModule.class;
            // playMedia puts a primitive boolean between the fourth String and the last String.
            // Its array therefore has 7 slots: 1 callback, 4 Strings, 1 boolean and 1 String.
            Method method2 = clazz2.getDeclaredMethod("playMedia", new Class[]{BridgeCallback.class, String.class, String.class, String.class, String.class, boolean.class, String.class});
            BridgeParam[] params2 = new BridgeParam[7];
            params2[0] = new BridgeParam(1);
            params2[1] = new BridgeParam(0, String.class, "id", "", false);
            params2[2] = new BridgeParam(0, String.class, "media_url", "", false);
            params2[3] = new BridgeParam(0, String.class, "media_vid", "", false);
            params2[4] = new BridgeParam(0, String.class, "mediaType", "", false);
            // For a primitive boolean the fourth argument is false rather than "", because the
            // value's type follows the type in the second argument.
            params2[5] = new BridgeParam(0, boolean.class, "clearBlankness", false, false);
            params2[6] = new BridgeParam(0, String.class, "recordUrl", "", false);
            putSubscriberInfo(clazz2, method2, "edu.playMedia", "protected", "ASYNC", params2);

            Class<?> clazz3 = MediaBridgeModule.class;
            // pauseMedia and stopMedia have the same six-parameter signature, so the two arrays
            // below are laid out slot for slot alike. Changing one Java signature means changing
            // only its own Class array and BridgeParam array.
            Method method3 = clazz3.getDeclaredMethod("pauseMedia", new Class[]{BridgeCallback.class, String.class, String.class, String.class, String.class, String.class});
            BridgeParam[] params3 = new BridgeParam[6];
            params3[0] = new BridgeParam(1);
            params3[1] = new BridgeParam(0, String.class, "id", "", false);
            params3[2] = new BridgeParam(0, String.class, "media_url", "", false);
            params3[3] = new BridgeParam(0, String.class, "media_vid", "", false);
            params3[4] = new BridgeParam(0, String.class, "mediaType", "", false);
            params3[5] = new BridgeParam(0, String.class, "recordUrl", "", false);
            putSubscriberInfo(clazz3, method3, "edu.pauseMedia", "protected", "ASYNC", params3);

            Class<?> clazz4 = MediaBridgeModule.class;
            // Any Java parameter added to stopMedia needs a new type in this Class array and a new
            // slot in params4, kept at the same index, or the lookup and the slot layout fall out
            // of step.
            Method method4 = clazz4.getDeclaredMethod("stopMedia", new Class[]{BridgeCallback.class, String.class, String.class, String.class, String.class, String.class});
            BridgeParam[] params4 = new BridgeParam[6];
            params4[0] = new BridgeParam(1);
            params4[1] = new BridgeParam(0, String.class, "id", "", false);
            params4[2] = new BridgeParam(0, String.class, "media_url", "", false);
            params4[3] = new BridgeParam(0, String.class, "media_vid", "", false);
            params4[4] = new BridgeParam(0, String.class, "mediaType", "", false);
            params4[5] = new BridgeParam(0, String.class, "recordUrl", "", false);
            putSubscriberInfo(clazz4, method4, "edu.stopMedia", "protected", "ASYNC", params4);


            Class<?> clazz5 = MediaBridgeModule.class;
            // stopMediaAll takes only the callback, so its array has a single slot. Its bridge
            // name "edu.stop_all_media" is not the Java name. Only the string in getDeclaredMethod
            // must match the Java method; the bridge name is what becomes the key.
            Method method5 = clazz5.getDeclaredMethod("stopMediaAll", new Class[]{BridgeCallback.class});
            BridgeParam[] params5 = new BridgeParam[1];
            params5[0] = new BridgeParam(1);
            putSubscriberInfo(clazz5, method5, "edu.stop_all_media", "protected", "ASYNC", params5);
        } catch (NoSuchMethodException e) {
            // printStackTrace only reports the missing method, and initialization carries on with
            // the next module's block.
            e.printStackTrace();
            // Removing the key drops the whole WakeUpService, so media methods registered before
            // the failing lookup disappear as well. Other modules are untouched, because each
            // block registers a single class and removes only that class.
            sSubscriberInfoMap.remove(MediaBridgeModule.class);
        }
        // CommonBridgeModule has 63 lookups in this one try. A single renamed or re-typed method
        // in that class removes all 63 entries, so any signature change there needs the matching
        // Class array here changed at the same time.
        try {
            Class<?> clazz = CommonBridgeModule.class;
            Method method = clazz.getDeclaredMethod("getAppInfo", new Class[]{BridgeCallback.class});
            BridgeParam[] params = new BridgeParam[1];
            params[0] = new BridgeParam(1);
            // This is one of three entries in the file registered as "SYNC", together with
            // edu.open and op.getAppInfo. Every other call passes "ASYNC".
            putSubscriberInfo(clazz, method, "edu.getAppInfo", "protected", "SYNC", params);

            Class<?> clazz2 = CommonBridgeModule.class;
            Method method2 = clazz2.getDeclaredMethod("getNetInfo", new Class[]{BridgeCallback.class});
            BridgeParam[] params2 = new BridgeParam[1];
            params2[0] = new BridgeParam(1);
            putSubscriberInfo(clazz2, method2, "edu.getNetInfo", "protected", "ASYNC", params2);

            Class<?> clazz3 = CommonBridgeModule.class;
            // open takes a String, a primitive boolean and a primitive int after the callback. The
            // int.class here must stay primitive, because an Integer parameter would not match.
            Method method3 = clazz3.getDeclaredMethod("open", new Class[]{BridgeCallback.class, String.class, boolean.class, int.class});
            BridgeParam[] params3 = new BridgeParam[4];
            params3[0] = new BridgeParam(1);
            params3[1] = new BridgeParam(0, String.class, "url", "", false);
            params3[2] = new BridgeParam(0, boolean.class, "close_self", false, false);
            // This is the only int slot given -1. Every other int slot in the file is given 0.
            params3[3] = new BridgeParam(0, int.class, "requestCode", -1, false);
            putSubscriberInfo(clazz3, method3, "edu.open", "protected", "SYNC", params3);

            Class<?> clazz4 = CommonBridgeModule.class;
            // The slot order follows the Java parameter order (String, boolean, String, boolean),
            // so show_title_bar sits at index 2 and title_bar_text at index 3.
            Method method4 = clazz4.getDeclaredMethod("openWebView", new Class[]{BridgeCallback.class, String.class, boolean.class, String.class, boolean.class});
            BridgeParam[] params4 = new BridgeParam[5];
            params4[0] = new BridgeParam(1);
            params4[1] = new BridgeParam(0, String.class, "url", "", false);
            params4[2] = new BridgeParam(0, boolean.class, "show_title_bar", false, false);
            params4[3] = new BridgeParam(0, String.class, "title_bar_text", "", false);
            params4[4] = new BridgeParam(0, boolean.class, "refresh_after_back", false, false);
            putSubscriberInfo(clazz4, method4, "edu.openWebView", "protected", "ASYNC", params4);

            Class<?> clazz5 = CommonBridgeModule.class;
            Method method5 = clazz5.getDeclaredMethod("openBrowser", new Class[]{BridgeCallback.class, String.class});
            BridgeParam[] params5 = new BridgeParam[2];
            params5[0] = new BridgeParam(1);
            params5[1] = new BridgeParam(0, String.class, "url", "", false);
            putSubscriberInfo(clazz5, method5, "edu.openBrowser", "protected", "ASYNC", params5);

            Class<?> clazz6 = CommonBridgeModule.class;
            Method method6 = clazz6.getDeclaredMethod("close", new Class[]{BridgeCallback.class});
            BridgeParam[] params6 = new BridgeParam[1];
            params6[0] = new BridgeParam(1);
            putSubscriberInfo(clazz6, method6, "edu.close", "protected", "ASYNC", params6);

            Class<?> clazz7 = CommonBridgeModule.class;
            // fetch mixes a primitive boolean with a boxed Boolean as its last two parameters,
            // making 8 slots in all: the callback, five Strings, boolean and Boolean.
            Method method7 = clazz7.getDeclaredMethod("fetch", new Class[]{BridgeCallback.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Boolean.class});
            BridgeParam[] params7 = new BridgeParam[8];
            params7[0] = new BridgeParam(1);
            params7[1] = new BridgeParam(0, String.class, "url", "", false);
            params7[2] = new BridgeParam(0, String.class, "method", "", false);
            params7[3] = new BridgeParam(0, String.class, "header", "", false);
            params7[4] = new BridgeParam(0, String.class, "params", "", false);
            params7[5] = new BridgeParam(0, String.class, "data", "", false);
            params7[6] = new BridgeParam(0, boolean.class, "needCommonParams", false, false);
            // The boxed Boolean gets null, while the primitive needCommonParams above gets false.
            // getDeclaredMethod treats boolean.class and Boolean.class as different types, so
            // swapping them in either array would break the lookup.
            params7[7] = new BridgeParam(0, Boolean.class, "prefetchEnable", null, false);
            putSubscriberInfo(clazz7, method7, "edu.fetch", "protected", "ASYNC", params7);

            Class<?> clazz8 = CommonBridgeModule.class;
            // The Java method is openApp, but the entry below is filed as "edu.openThird".
            // Renaming either side needs only its own string changed.
            Method method8 = clazz8.getDeclaredMethod("openApp", new Class[]{BridgeCallback.class, String.class});
            BridgeParam[] params8 = new BridgeParam[2];
            params8[0] = new BridgeParam(1);
            params8[1] = new BridgeParam(0, String.class, "appName", "", false);
            putSubscriberInfo(clazz8, method8, "edu.openThird", "protected", "ASYNC", params8);

            Class<?> clazz9 = CommonBridgeModule.class;
            // copyToClipboard is filed under "edu.setClipboardData". Its boolean sits between two
            // Strings, which gives 4 slots with showToast at index 2.
            Method method9 = clazz9.getDeclaredMethod("copyToClipboard", new Class[]{BridgeCallback.class, String.class, boolean.class, String.class});
            BridgeParam[] params9 = new BridgeParam[4];
            params9[0] = new BridgeParam(1);
            params9[1] = new BridgeParam(0, String.class, "content", "", false);
            params9[2] = new BridgeParam(0, boolean.class, "showToast", false, false);
            params9[3] = new BridgeParam(0, String.class, "toastText", "", false);
            putSubscriberInfo(clazz9, method9, "edu.setClipboardData", "protected", "ASYNC", params9);

            Class<?> clazz10 = CommonBridgeModule.class;
            // Both parameters after the callback are Strings, so saveImage gets 3 slots, each
            // String given "".
            Method method10 = clazz10.getDeclaredMethod("saveImage", new Class[]{BridgeCallback.class, String.class, String.class});
            BridgeParam[] params10 = new BridgeParam[3];
            params10[0] = new BridgeParam(1);
            params10[1] = new BridgeParam(0, String.class, "url", "", false);
            params10[2] = new BridgeParam(0, String.class, "imageBase64", "", false);
            putSubscriberInfo(clazz10, method10, "edu.saveImage", "protected", "ASYNC", params10);

            Class<?> clazz11 = CommonBridgeModule.class;
            // A single primitive boolean after the callback gives 2 slots, and the boolean slot is
            // given false.
            Method method11 = clazz11.getDeclaredMethod("setBackIconVisibility", new Class[]{BridgeCallback.class, boolean.class});
            BridgeParam[] params11 = new BridgeParam[2];
            params11[0] = new BridgeParam(1);
            params11[1] = new BridgeParam(0, boolean.class, "visible", false, false);
            putSubscriberInfo(clazz11, method11, "edu.setBackIconVisibility", "protected", "ASYNC", params11);

            Class<?> clazz12 = CommonBridgeModule.class;
            Method method12 = clazz12.getDeclaredMethod("back", new Class[]{BridgeCallback.class});
            BridgeParam[] params12 = new BridgeParam[1];
            params12[0] = new BridgeParam(1);
            putSubscriberInfo(clazz12, method12, "edu.back", "protected", "ASYNC", params12);

            Class<?> clazz13 = CommonBridgeModule.class;
            Method method13 = clazz13.getDeclaredMethod("showLoadingView", new Class[]{BridgeCallback.class, String.class});
            BridgeParam[] params13 = new BridgeParam[2];
            params13[0] = new BridgeParam(1);
            params13[1] = new BridgeParam(0, String.class, "text", "", false);
            putSubscriberInfo(clazz13, method13, "edu.showLoadingView", "protected", "ASYNC", params13);

            Class<?> clazz14 = CommonBridgeModule.class;
            Method method14 = clazz14.getDeclaredMethod("hideLoadingView", new Class[]{BridgeCallback.class});
            BridgeParam[] params14 = new BridgeParam[1];
            params14[0] = new BridgeParam(1);
            putSubscriberInfo(clazz14, method14, "edu.hideLoadingView", "protected", "ASYNC", params14);

            Class<?> clazz15 = CommonBridgeModule.class;
            // log ends with a primitive int, so its last slot is typed int.class and given 0, not
            // "".
            Method method15 = clazz15.getDeclaredMethod("log", new Class[]{BridgeCallback.class, String.class, String.class, int.class});
            BridgeParam[] params15 = new BridgeParam[4];
            params15[0] = new BridgeParam(1);
            params15[1] = new BridgeParam(0, String.class, "tag", "", false);
            params15[2] = new BridgeParam(0, String.class, "msg", "", false);
            params15[3] = new BridgeParam(0, int.class, "level", 0, false);
            putSubscriberInfo(clazz15, method15, "edu.log", "protected", "ASYNC", params15);

            Class<?> clazz16 = CommonBridgeModule.class;
            // Passing (BridgeCallback, String) finds this class's own notify. Object.notify takes
            // no parameters and is not declared on this class, so getDeclaredMethod cannot return
            // it here.
            Method method16 = clazz16.getDeclaredMethod("notify", new Class[]{BridgeCallback.class, String.class});
            BridgeParam[] params16 = new BridgeParam[2];
            params16[0] = new BridgeParam(1);
            params16[1] = new BridgeParam(0, String.class, "event", "", false);
            putSubscriberInfo(clazz16, method16, "edu.notify", "protected", "ASYNC", params16);

            Class<?> clazz17 = CommonBridgeModule.class;
            // alert has four Strings after the callback. That gives 5 slots, each String given "".
            Method method17 = clazz17.getDeclaredMethod("alert", new Class[]{BridgeCallback.class, String.class, String.class, String.class, String.class});
            BridgeParam[] params17 = new BridgeParam[5];
            params17[0] = new BridgeParam(1);
            params17[1] = new BridgeParam(0, String.class, "title", "", false);
            params17[2] = new BridgeParam(0, String.class, "content", "", false);
            params17[3] = new BridgeParam(0, String.class, "left_btn_text", "", false);
            params17[4] = new BridgeParam(0, String.class, "right_btn_text", "", false);
            putSubscriberInfo(clazz17, method17, "edu.alert", "protected", "ASYNC", params17);

            Class<?> clazz18 = CommonBridgeModule.class;
            // hasPermission takes one primitive int, so its slot is typed int.class and given 0.
            Method method18 = clazz18.getDeclaredMethod("hasPermission", new Class[]{BridgeCallback.class, int.class});
            BridgeParam[] params18 = new BridgeParam[2];
            params18[0] = new BridgeParam(1);
            params18[1] = new BridgeParam(0, int.class, "auth_type", 0, false);
            putSubscriberInfo(clazz18, method18, "edu.hasPermission", "protected", "ASYNC", params18);

            Class<?> clazz19 = CommonBridgeModule.class;
            Method method19 = clazz19.getDeclaredMethod("toast", new Class[]{BridgeCallback.class, String.class, int.class});
            BridgeParam[] params19 = new BridgeParam[3];
            params19[0] = new BridgeParam(1);
            params19[1] = new BridgeParam(0, String.class, "text", "", false);
            params19[2] = new BridgeParam(0, int.class, "icon_type", 0, false);
            putSubscriberInfo(clazz19, method19, "edu.toast", "protected", "ASYNC", params19);

            Class<?> clazz20 = CommonBridgeModule.class;
            // share ends with six Strings and then a JSONArray. That gives 8 slots, and the
            // JSONArray slot at index 7 is given null, as object types other than String are
            // throughout this file.
            Method method20 = clazz20.getDeclaredMethod("share", new Class[]{BridgeCallback.class, String.class, String.class, String.class, String.class, String.class, String.class, JSONArray.class});
            BridgeParam[] params20 = new BridgeParam[8];
            params20[0] = new BridgeParam(1);
            params20[1] = new BridgeParam(0, String.class, "platform", "", false);
            params20[2] = new BridgeParam(0, String.class, "title", "", false);
            params20[3] = new BridgeParam(0, String.class, "desc", "", false);
            params20[4] = new BridgeParam(0, String.class, "imageUrl", "", false);
            params20[5] = new BridgeParam(0, String.class, "h5Url", "", false);
            params20[6] = new BridgeParam(0, String.class, "imageBase64", "", false);
            params20[7] = new BridgeParam(0, JSONArray.class, "extraEntry", null, false);
            putSubscriberInfo(clazz20, method20, "edu.share", "protected", "ASYNC", params20);

            Class<?> clazz21 = CommonBridgeModule.class;
            // track pairs a String with a JSONObject. The JSONObject slot is given null, while the
            // String slot is given "".
            Method method21 = clazz21.getDeclaredMethod("track", new Class[]{BridgeCallback.class, String.class, JSONObject.class});
            BridgeParam[] params21 = new BridgeParam[3];
            params21[0] = new BridgeParam(1);
            params21[1] = new BridgeParam(0, String.class, "event", "", false);
            params21[2] = new BridgeParam(0, JSONObject.class, "params", null, false);
            putSubscriberInfo(clazz21, method21, "edu.track", "protected", "ASYNC", params21);

            Class<?> clazz22 = CommonBridgeModule.class;
            Method method22 = clazz22.getDeclaredMethod("broadcast", new Class[]{BridgeCallback.class, String.class, JSONObject.class});
            BridgeParam[] params22 = new BridgeParam[3];
            params22[0] = new BridgeParam(1);
            params22[1] = new BridgeParam(0, String.class, "event", "", false);
            params22[2] = new BridgeParam(0, JSONObject.class, "extra", null, false);
            putSubscriberInfo(clazz22, method22, "edu.broadcast", "protected", "ASYNC", params22);

            Class<?> clazz23 = CommonBridgeModule.class;
            // setWebviewOptions takes a single JSONObject after the callback, so its array has 2
            // slots. Its name string is passed exactly as written.
            Method method23 = clazz23.getDeclaredMethod("setWebviewOptions", new Class[]{BridgeCallback.class, JSONObject.class});
            BridgeParam[] params23 = new BridgeParam[2];
            params23[0] = new BridgeParam(1);
            params23[1] = new BridgeParam(0, JSONObject.class, "__all_params__", null, false);
            putSubscriberInfo(clazz23, method23, "edu.setWebviewOptions", "protected", "ASYNC", params23);

            Class<?> clazz24 = CommonBridgeModule.class;
            // payOrder takes two Strings, so its array has 3 slots.
            Method method24 = clazz24.getDeclaredMethod("payOrder", new Class[]{BridgeCallback.class, String.class, String.class});
            BridgeParam[] params24 = new BridgeParam[3];
            params24[0] = new BridgeParam(1);
            params24[1] = new BridgeParam(0, String.class, "payInfo", "", false);
            params24[2] = new BridgeParam(0, String.class, "platform", "", false);
            putSubscriberInfo(clazz24, method24, "edu.payOrder", "protected", "ASYNC", params24);

            Class<?> clazz25 = CommonBridgeModule.class;
            // showCommonLoadingView is filed as "edu.showLoading", a different key from
            // "edu.showLoadingView" above, which points at showLoadingView. Both live in the same
            // WakeUpService side by side.
            Method method25 = clazz25.getDeclaredMethod("showCommonLoadingView", new Class[]{BridgeCallback.class});
            BridgeParam[] params25 = new BridgeParam[1];
            params25[0] = new BridgeParam(1);
            putSubscriberInfo(clazz25, method25, "edu.showLoading", "protected", "ASYNC", params25);

            Class<?> clazz26 = CommonBridgeModule.class;
            Method method26 = clazz26.getDeclaredMethod("hideCommonLoadingView", new Class[]{BridgeCallback.class});
            BridgeParam[] params26 = new BridgeParam[1];
            params26[0] = new BridgeParam(1);
            putSubscriberInfo(clazz26, method26, "edu.hideLoading", "protected", "ASYNC", params26);

            Class<?> clazz27 = CommonBridgeModule.class;
            // The parameters mix four JSONObjects and one JSONArray. The JSONArray sits at index
            // 4, so the Class array and the slot at index 4 must both say JSONArray.class.
            Method method27 = clazz27.getDeclaredMethod("h5MonitorTrack", new Class[]{BridgeCallback.class, JSONObject.class, JSONObject.class, JSONObject.class, JSONArray.class, JSONObject.class});
            BridgeParam[] params27 = new BridgeParam[6];
            params27[0] = new BridgeParam(1);
            params27[1] = new BridgeParam(0, JSONObject.class, "performance", null, false);
            params27[2] = new BridgeParam(0, JSONObject.class, "renderSuccess", null, false);
            params27[3] = new BridgeParam(0, JSONObject.class, "renderFailure", null, false);
            params27[4] = new BridgeParam(0, JSONArray.class, "business", null, false);
            params27[5] = new BridgeParam(0, JSONObject.class, "dimension", null, false);
            putSubscriberInfo(clazz27, method27, "edu.h5MonitorTrack", "protected", "ASYNC", params27);

            Class<?> clazz28 = CommonBridgeModule.class;
            // From here through getBrightness, each method takes only the callback and has a
            // one-slot array. Most bridge names repeat the Java name after the "edu." prefix.
            Method method28 = clazz28.getDeclaredMethod("onBack", new Class[]{BridgeCallback.class});
            BridgeParam[] params28 = new BridgeParam[1];
            params28[0] = new BridgeParam(1);
            putSubscriberInfo(clazz28, method28, "edu.onBack", "protected", "ASYNC", params28);

            Class<?> clazz29 = CommonBridgeModule.class;
            Method method29 = clazz29.getDeclaredMethod("onLoginStateChanged", new Class[]{BridgeCallback.class});
            BridgeParam[] params29 = new BridgeParam[1];
            params29[0] = new BridgeParam(1);
            putSubscriberInfo(clazz29, method29, "edu.onLoginStateChanged", "protected", "ASYNC", params29);

            Class<?> clazz30 = CommonBridgeModule.class;
            Method method30 = clazz30.getDeclaredMethod("onBroadcast", new Class[]{BridgeCallback.class});
            BridgeParam[] params30 = new BridgeParam[1];
            params30[0] = new BridgeParam(1);
            putSubscriberInfo(clazz30, method30, "edu.onBroadcast", "protected", "ASYNC", params30);

            Class<?> clazz31 = CommonBridgeModule.class;
            Method method31 = clazz31.getDeclaredMethod("onPageVisible", new Class[]{BridgeCallback.class});
            BridgeParam[] params31 = new BridgeParam[1];
            params31[0] = new BridgeParam(1);
            putSubscriberInfo(clazz31, method31, "edu.onPageVisible", "protected", "ASYNC", params31);

            Class<?> clazz32 = CommonBridgeModule.class;
            Method method32 = clazz32.getDeclaredMethod("onPageInvisible", new Class[]{BridgeCallback.class});
            BridgeParam[] params32 = new BridgeParam[1];
            params32[0] = new BridgeParam(1);
            putSubscriberInfo(clazz32, method32, "edu.onPageInvisible", "protected", "ASYNC", params32);

            Class<?> clazz33 = CommonBridgeModule.class;
            Method method33 = clazz33.getDeclaredMethod("onKeyBoardHide", new Class[]{BridgeCallback.class});
            BridgeParam[] params33 = new BridgeParam[1];
            params33[0] = new BridgeParam(1);
            putSubscriberInfo(clazz33, method33, "edu.onKeyBoardHide", "protected", "ASYNC", params33);

            Class<?> clazz34 = CommonBridgeModule.class;
            Method method34 = clazz34.getDeclaredMethod("onKeyBoardShow", new Class[]{BridgeCallback.class});
            BridgeParam[] params34 = new BridgeParam[1];
            params34[0] = new BridgeParam(1);
            putSubscriberInfo(clazz34, method34, "edu.onKeyBoardShow", "protected", "ASYNC", params34);

            Class<?> clazz35 = CommonBridgeModule.class;
            Method method35 = clazz35.getDeclaredMethod("onVolumeChange", new Class[]{BridgeCallback.class});
            BridgeParam[] params35 = new BridgeParam[1];
            params35[0] = new BridgeParam(1);
            putSubscriberInfo(clazz35, method35, "edu.onVolumeChange", "protected", "ASYNC", params35);

            Class<?> clazz36 = CommonBridgeModule.class;
            // onSetResult is filed under "edu.onResult", not under its Java name.
            Method method36 = clazz36.getDeclaredMethod("onSetResult", new Class[]{BridgeCallback.class});
            BridgeParam[] params36 = new BridgeParam[1];
            params36[0] = new BridgeParam(1);
            putSubscriberInfo(clazz36, method36, "edu.onResult", "protected", "ASYNC", params36);

            Class<?> clazz37 = CommonBridgeModule.class;
            Method method37 = clazz37.getDeclaredMethod("getNavBarInfo", new Class[]{BridgeCallback.class});
            BridgeParam[] params37 = new BridgeParam[1];
            params37[0] = new BridgeParam(1);
            putSubscriberInfo(clazz37, method37, "edu.getNavBarInfo", "protected", "ASYNC", params37);

            Class<?> clazz38 = CommonBridgeModule.class;
            Method method38 = clazz38.getDeclaredMethod("getUserInfo", new Class[]{BridgeCallback.class});
            BridgeParam[] params38 = new BridgeParam[1];
            params38[0] = new BridgeParam(1);
            putSubscriberInfo(clazz38, method38, "edu.getUserInfo", "protected", "ASYNC", params38);

            Class<?> clazz39 = CommonBridgeModule.class;
            Method method39 = clazz39.getDeclaredMethod("checkLoginStatus", new Class[]{BridgeCallback.class});
            BridgeParam[] params39 = new BridgeParam[1];
            params39[0] = new BridgeParam(1);
            putSubscriberInfo(clazz39, method39, "edu.checkLoginStatus", "protected", "ASYNC", params39);

            Class<?> clazz40 = CommonBridgeModule.class;
            Method method40 = clazz40.getDeclaredMethod("logout", new Class[]{BridgeCallback.class});
            BridgeParam[] params40 = new BridgeParam[1];
            params40[0] = new BridgeParam(1);
            putSubscriberInfo(clazz40, method40, "edu.logout", "protected", "ASYNC", params40);

            Class<?> clazz41 = CommonBridgeModule.class;
            Method method41 = clazz41.getDeclaredMethod("login", new Class[]{BridgeCallback.class});
            BridgeParam[] params41 = new BridgeParam[1];
            params41[0] = new BridgeParam(1);
            putSubscriberInfo(clazz41, method41, "edu.login", "protected", "ASYNC", params41);

            Class<?> clazz42 = CommonBridgeModule.class;
            Method method42 = clazz42.getDeclaredMethod("silentLogin", new Class[]{BridgeCallback.class});
            BridgeParam[] params42 = new BridgeParam[1];
            params42[0] = new BridgeParam(1);
            putSubscriberInfo(clazz42, method42, "edu.silentLogin", "protected", "ASYNC", params42);

            Class<?> clazz43 = CommonBridgeModule.class;
            // The lookup string "perferermance" must match the Java method exactly, while the
            // bridge key "edu.perfermance" is spelled independently. Renaming one does not require
            // renaming the other.
            Method method43 = clazz43.getDeclaredMethod("perferermance", new Class[]{BridgeCallback.class});
            BridgeParam[] params43 = new BridgeParam[1];
            params43[0] = new BridgeParam(1);
            putSubscriberInfo(clazz43, method43, "edu.perfermance", "protected", "ASYNC", params43);

            Class<?> clazz44 = CommonBridgeModule.class;
            Method method44 = clazz44.getDeclaredMethod("closeAll", new Class[]{BridgeCallback.class});
            BridgeParam[] params44 = new BridgeParam[1];
            params44[0] = new BridgeParam(1);
            putSubscriberInfo(clazz44, method44, "edu.closeAll", "protected", "ASYNC", params44);

            Class<?> clazz45 = CommonBridgeModule.class;
            Method method45 = clazz45.getDeclaredMethod("closeMiddle", new Class[]{BridgeCallback.class});
            BridgeParam[] params45 = new BridgeParam[1];
            params45[0] = new BridgeParam(1);
            putSubscriberInfo(clazz45, method45, "edu.closeMiddle", "protected", "ASYNC", params45);

            Class<?> clazz46 = CommonBridgeModule.class;
            Method method46 = clazz46.getDeclaredMethod("closePrevious", new Class[]{BridgeCallback.class});
            BridgeParam[] params46 = new BridgeParam[1];
            params46[0] = new BridgeParam(1);
            putSubscriberInfo(clazz46, method46, "edu.closePrevious", "protected", "ASYNC", params46);

            Class<?> clazz47 = CommonBridgeModule.class;
            Method method47 = clazz47.getDeclaredMethod("updateApp", new Class[]{BridgeCallback.class});
            BridgeParam[] params47 = new BridgeParam[1];
            params47[0] = new BridgeParam(1);
            putSubscriberInfo(clazz47, method47, "edu.updateApp", "protected", "ASYNC", params47);

            Class<?> clazz48 = CommonBridgeModule.class;
            Method method48 = clazz48.getDeclaredMethod("storeMark", new Class[]{BridgeCallback.class});
            BridgeParam[] params48 = new BridgeParam[1];
            params48[0] = new BridgeParam(1);
            putSubscriberInfo(clazz48, method48, "edu.storeMark", "protected", "ASYNC", params48);

            Class<?> clazz49 = CommonBridgeModule.class;
            Method method49 = clazz49.getDeclaredMethod("getVolume", new Class[]{BridgeCallback.class});
            BridgeParam[] params49 = new BridgeParam[1];
            params49[0] = new BridgeParam(1);
            putSubscriberInfo(clazz49, method49, "edu.getVolume", "protected", "ASYNC", params49);

            Class<?> clazz50 = CommonBridgeModule.class;
            Method method50 = clazz50.getDeclaredMethod("getBrightness", new Class[]{BridgeCallback.class});
            BridgeParam[] params50 = new BridgeParam[1];
            params50[0] = new BridgeParam(1);
            putSubscriberInfo(clazz50, method50, "edu.getBrightness", "protected", "ASYNC", params50);

            Class<?> clazz51 = CommonBridgeModule.class;
            // float.class is primitive, so a parameter declared as Float would not match. The slot
            // below is typed the same way and given 0f.
            Method method51 = clazz51.getDeclaredMethod("setVolume", new Class[]{BridgeCallback.class, float.class});
            BridgeParam[] params51 = new BridgeParam[2];
            params51[0] = new BridgeParam(1);
            params51[1] = new BridgeParam(0, float.class, "volume", 0f, false);
            putSubscriberInfo(clazz51, method51, "edu.setVolume", "protected", "ASYNC", params51);

            Class<?> clazz52 = CommonBridgeModule.class;
            Method method52 = clazz52.getDeclaredMethod("setBrightness", new Class[]{BridgeCallback.class, float.class});
            BridgeParam[] params52 = new BridgeParam[2];
            params52[0] = new BridgeParam(1);
            params52[1] = new BridgeParam(0, float.class, "brightness", 0f, false);
            putSubscriberInfo(clazz52, method52, "edu.setBrightness", "protected", "ASYNC", params52);

            Class<?> clazz53 = CommonBridgeModule.class;
            // openFile is one of three CommonBridgeModule entries filed with the "ecp." prefix,
            // with previewImages and getEcpClientInfo. Every other entry in this block uses
            // "edu.".
            Method method53 = clazz53.getDeclaredMethod("openFile", new Class[]{BridgeCallback.class, String.class, String.class, String.class});
            BridgeParam[] params53 = new BridgeParam[4];
            params53[0] = new BridgeParam(1);
            params53[1] = new BridgeParam(0, String.class, "url", "", false);
            params53[2] = new BridgeParam(0, String.class, "fileName", "", false);
            params53[3] = new BridgeParam(0, String.class, "mimeType", "", false);
            putSubscriberInfo(clazz53, method53, "ecp.openFile", "protected", "ASYNC", params53);

            Class<?> clazz54 = CommonBridgeModule.class;
            // previewImages takes a JSONArray and then a primitive int. The JSONArray slot is
            // given null and the int slot 0.
            Method method54 = clazz54.getDeclaredMethod("previewImages", new Class[]{BridgeCallback.class, JSONArray.class, int.class});
            BridgeParam[] params54 = new BridgeParam[3];
            params54[0] = new BridgeParam(1);
            params54[1] = new BridgeParam(0, JSONArray.class, "imageList", null, false);
            params54[2] = new BridgeParam(0, int.class, "curIndex", 0, false);
            putSubscriberInfo(clazz54, method54, "ecp.previewImages", "protected", "ASYNC", params54);

            Class<?> clazz55 = CommonBridgeModule.class;
            Method method55 = clazz55.getDeclaredMethod("getEcpClientInfo", new Class[]{BridgeCallback.class});
            BridgeParam[] params55 = new BridgeParam[1];
            params55[0] = new BridgeParam(1);
            putSubscriberInfo(clazz55, method55, "ecp.getEcpClientInfo", "protected", "ASYNC", params55);

            Class<?> clazz56 = CommonBridgeModule.class;
            // choosePicture and chooseVideo share the signature (BridgeCallback, String), so their
            // arrays below are built the same way.
            Method method56 = clazz56.getDeclaredMethod("choosePicture", new Class[]{BridgeCallback.class, String.class});
            BridgeParam[] params56 = new BridgeParam[2];
            params56[0] = new BridgeParam(1);
            params56[1] = new BridgeParam(0, String.class, "action", "", false);
            putSubscriberInfo(clazz56, method56, "edu.choosePicture", "protected", "ASYNC", params56);

            Class<?> clazz57 = CommonBridgeModule.class;
            Method method57 = clazz57.getDeclaredMethod("chooseVideo", new Class[]{BridgeCallback.class, String.class});
            BridgeParam[] params57 = new BridgeParam[2];
            params57[0] = new BridgeParam(1);
            params57[1] = new BridgeParam(0, String.class, "action", "", false);
            putSubscriberInfo(clazz57, method57, "edu.chooseVideo", "protected", "ASYNC", params57);

            Class<?> clazz58 = CommonBridgeModule.class;
            // getFloatStatus and actionToFloat both start with the Strings appId and jumpTarget.
            // actionToFloat adds two more Strings, giving it 5 slots against 3 here.
            Method method58 = clazz58.getDeclaredMethod("getFloatStatus", new Class[]{BridgeCallback.class, String.class, String.class});
            BridgeParam[] params58 = new BridgeParam[3];
            params58[0] = new BridgeParam(1);
            params58[1] = new BridgeParam(0, String.class, "appId", "", false);
            params58[2] = new BridgeParam(0, String.class, "jumpTarget", "", false);
            putSubscriberInfo(clazz58, method58, "edu.getFloatStatus", "protected", "ASYNC", params58);

            Class<?> clazz59 = CommonBridgeModule.class;
            Method method59 = clazz59.getDeclaredMethod("actionToFloat", new Class[]{BridgeCallback.class, String.class, String.class, String.class, String.class});
            BridgeParam[] params59 = new BridgeParam[5];
            params59[0] = new BridgeParam(1);
            params59[1] = new BridgeParam(0, String.class, "appId", "", false);
            params59[2] = new BridgeParam(0, String.class, "jumpTarget", "", false);
            params59[3] = new BridgeParam(0, String.class, "appIconUrl", "", false);
            params59[4] = new BridgeParam(0, String.class, "appName", "", false);
            putSubscriberInfo(clazz59, method59, "edu.actionToFloat", "protected", "ASYNC", params59);

            Class<?> clazz60 = CommonBridgeModule.class;
            // Another callback-only method, with a one-slot array.
            Method method60 = clazz60.getDeclaredMethod("backToLatestNative", new Class[]{BridgeCallback.class});
            BridgeParam[] params60 = new BridgeParam[1];
            params60[0] = new BridgeParam(1);
            putSubscriberInfo(clazz60, method60, "edu.backToLatestNative", "protected", "ASYNC", params60);

            Class<?> clazz61 = CommonBridgeModule.class;
            // enableSlideToFinish is filed as "edu.enableToSlideFinish", with the word order
            // changed.
            Method method61 = clazz61.getDeclaredMethod("enableSlideToFinish", new Class[]{BridgeCallback.class, boolean.class});
            BridgeParam[] params61 = new BridgeParam[2];
            params61[0] = new BridgeParam(1);
            // This is the only boolean slot in the file given true. Every other boolean slot is
            // given false.
            params61[1] = new BridgeParam(0, boolean.class, "enable", true, false);
            putSubscriberInfo(clazz61, method61, "edu.enableToSlideFinish", "protected", "ASYNC", params61);

            Class<?> clazz62 = CommonBridgeModule.class;
            // The key "edu.getKeyboardHeight" differs in letter case from the Java name
            // getKeyBoardHeight.
            Method method62 = clazz62.getDeclaredMethod("getKeyBoardHeight", new Class[]{BridgeCallback.class});
            BridgeParam[] params62 = new BridgeParam[1];
            params62[0] = new BridgeParam(1);
            putSubscriberInfo(clazz62, method62, "edu.getKeyboardHeight", "protected", "ASYNC", params62);

            Class<?> clazz63 = CommonBridgeModule.class;
            // OpenBridgeModule also registers a coverHeader with the same signature, as
            // "op.coverHeader". The two are kept apart because each class gets its own
            // WakeUpService.
            Method method63 = clazz63.getDeclaredMethod("coverHeader", new Class[]{BridgeCallback.class, String.class});
            BridgeParam[] params63 = new BridgeParam[2];
            params63[0] = new BridgeParam(1);
            params63[1] = new BridgeParam(0, String.class, "img", "", false);
            putSubscriberInfo(clazz63, method63, "edu.coverHeader", "protected", "ASYNC", params63);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // Drops every CommonBridgeModule entry added so far. The lifecycle and open modules
            // are then registered regardless.
            sSubscriberInfoMap.remove(CommonBridgeModule.class);
        }
        // The lifecycle module registers just two methods, so a failure here removes only those
        // two entries.
        try {
            Class<?> clazz = CommonLifeCycleBridgeModule.class;
            Method method = clazz.getDeclaredMethod("pageRenderSuccess", new Class[]{BridgeCallback.class, String.class, String.class});
            BridgeParam[] params = new BridgeParam[3];
            params[0] = new BridgeParam(1);
            params[1] = new BridgeParam(0, String.class, "path", "", false);
            params[2] = new BridgeParam(0, String.class, "url", "", false);
            putSubscriberInfo(clazz, method, "edu.pageRenderSuccess", "protected", "ASYNC", params);

            Class<?> clazz2 = CommonLifeCycleBridgeModule.class;
            // err_no is a primitive int placed between the Strings, so the order is String,
            // String, int, String and err_no takes slot 3.
            Method method2 = clazz2.getDeclaredMethod("pageRenderFailure", new Class[]{BridgeCallback.class, String.class, String.class, int.class, String.class});
            BridgeParam[] params2 = new BridgeParam[5];
            params2[0] = new BridgeParam(1);
            params2[1] = new BridgeParam(0, String.class, "path", "", false);
            params2[2] = new BridgeParam(0, String.class, "url", "", false);
            params2[3] = new BridgeParam(0, int.class, "err_no", 0, false);
            params2[4] = new BridgeParam(0, String.class, "err_tips", "", false);
            putSubscriberInfo(clazz2, method2, "edu.pageRenderFailure", "protected", "ASYNC", params2);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // Removes only the CommonLifeCycleBridgeModule key.
            sSubscriberInfoMap.remove(CommonLifeCycleBridgeModule.class);
        }
        // Every OpenBridgeModule entry is filed with the "op." prefix.
        try {
            Class<?> clazz = OpenBridgeModule.class;
            // This getAppInfo shares its Java name and signature with the one in
            // CommonBridgeModule. Looked up on a different class, it yields a different Method and
            // lands in a different WakeUpService, here under "op.getAppInfo" as "SYNC".
            Method method = clazz.getDeclaredMethod("getAppInfo", new Class[]{BridgeCallback.class});
            BridgeParam[] params = new BridgeParam[1];
            params[0] = new BridgeParam(1);
            putSubscriberInfo(clazz, method, "op.getAppInfo", "protected", "SYNC", params);

            Class<?> clazz2 = OpenBridgeModule.class;
            Method method2 = clazz2.getDeclaredMethod("setHeader", new Class[]{BridgeCallback.class, String.class});
            BridgeParam[] params2 = new BridgeParam[2];
            params2[0] = new BridgeParam(1);
            params2[1] = new BridgeParam(0, String.class, "title", "", false);
            putSubscriberInfo(clazz2, method2, "op.setHeader", "protected", "ASYNC", params2);

            Class<?> clazz3 = OpenBridgeModule.class;
            Method method3 = clazz3.getDeclaredMethod("setScreenLockOrientation", new Class[]{BridgeCallback.class, String.class, boolean.class});
            BridgeParam[] params3 = new BridgeParam[3];
            params3[0] = new BridgeParam(1);
            params3[1] = new BridgeParam(0, String.class, "orientation", "", false);
            params3[2] = new BridgeParam(0, boolean.class, "isLocked", false, false);
            putSubscriberInfo(clazz3, method3, "op.setScreenLockOrientation", "protected", "ASYNC", params3);

            Class<?> clazz4 = OpenBridgeModule.class;
            // hideNavigationBar is filed as "op.setNavigationBar", and hideStatusBar below as
            // "op.setStatusBar". Each takes one primitive boolean, given false.
            Method method4 = clazz4.getDeclaredMethod("hideNavigationBar", new Class[]{BridgeCallback.class, boolean.class});
            BridgeParam[] params4 = new BridgeParam[2];
            params4[0] = new BridgeParam(1);
            params4[1] = new BridgeParam(0, boolean.class, "isHide", false, false);
            putSubscriberInfo(clazz4, method4, "op.setNavigationBar", "protected", "ASYNC", params4);

            Class<?> clazz5 = OpenBridgeModule.class;
            Method method5 = clazz5.getDeclaredMethod("hideStatusBar", new Class[]{BridgeCallback.class, boolean.class});
            BridgeParam[] params5 = new BridgeParam[2];
            params5[0] = new BridgeParam(1);
            params5[1] = new BridgeParam(0, boolean.class, "isHide", false, false);
            putSubscriberInfo(clazz5, method5, "op.setStatusBar", "protected", "ASYNC", params5);

            Class<?> clazz6 = OpenBridgeModule.class;
            Method method6 = clazz6.getDeclaredMethod("saveFile", new Class[]{BridgeCallback.class, String.class});
            BridgeParam[] params6 = new BridgeParam[2];
            params6[0] = new BridgeParam(1);
            params6[1] = new BridgeParam(0, String.class, "filePath", "", false);
            putSubscriberInfo(clazz6, method6, "op.saveFile", "protected", "ASYNC", params6);

            Class<?> clazz7 = OpenBridgeModule.class;
            Method method7 = clazz7.getDeclaredMethod("closeWebview", new Class[]{BridgeCallback.class});
            BridgeParam[] params7 = new BridgeParam[1];
            params7[0] = new BridgeParam(1);
            putSubscriberInfo(clazz7, method7, "op.closeWebview", "protected", "ASYNC", params7);

            Class<?> clazz8 = OpenBridgeModule.class;
            Method method8 = clazz8.getDeclaredMethod("downloadFile", new Class[]{BridgeCallback.class, String.class, String.class, String.class});
            BridgeParam[] params8 = new BridgeParam[4];
            params8[0] = new BridgeParam(1);
            params8[1] = new BridgeParam(0, String.class, "url", "", false);
            params8[2] = new BridgeParam(0, String.class, "name", "", false);
            params8[3] = new BridgeParam(0, String.class, "fileType", "", false);
            putSubscriberInfo(clazz8, method8, "op.downloadFile", "protected", "ASYNC", params8);

            Class<?> clazz9 = OpenBridgeModule.class;
            // isCloudPlatform is filed under "op.getCloudPlatform".
            Method method9 = clazz9.getDeclaredMethod("isCloudPlatform", new Class[]{BridgeCallback.class});
            BridgeParam[] params9 = new BridgeParam[1];
            params9[0] = new BridgeParam(1);
            putSubscriberInfo(clazz9, method9, "op.getCloudPlatform", "protected", "ASYNC", params9);

            Class<?> clazz10 = OpenBridgeModule.class;
            Method method10 = clazz10.getDeclaredMethod("getUserInfo", new Class[]{BridgeCallback.class});
            BridgeParam[] params10 = new BridgeParam[1];
            params10[0] = new BridgeParam(1);
            putSubscriberInfo(clazz10, method10, "op.getUserInfo", "protected", "ASYNC", params10);

            Class<?> clazz11 = OpenBridgeModule.class;
            // previewImage has the same signature and slot layout as CommonBridgeModule's
            // previewImages. It is a separate method on a separate class.
            Method method11 = clazz11.getDeclaredMethod("previewImage", new Class[]{BridgeCallback.class, JSONArray.class, int.class});
            BridgeParam[] params11 = new BridgeParam[3];
            params11[0] = new BridgeParam(1);
            params11[1] = new BridgeParam(0, JSONArray.class, "imageList", null, false);
            params11[2] = new BridgeParam(0, int.class, "curIndex", 0, false);
            putSubscriberInfo(clazz11, method11, "op.previewImage", "protected", "ASYNC", params11);

            Class<?> clazz12 = OpenBridgeModule.class;
            // The int comes before the String here, so count takes slot 1 and sourceType slot 2.
            Method method12 = clazz12.getDeclaredMethod("chooseImage", new Class[]{BridgeCallback.class, int.class, String.class});
            BridgeParam[] params12 = new BridgeParam[3];
            params12[0] = new BridgeParam(1);
            params12[1] = new BridgeParam(0, int.class, "count", 0, false);
            params12[2] = new BridgeParam(0, String.class, "sourceType", "", false);
            putSubscriberInfo(clazz12, method12, "op.chooseImage", "protected", "ASYNC", params12);

            Class<?> clazz13 = OpenBridgeModule.class;
            Method method13 = clazz13.getDeclaredMethod("getLocalImgData", new Class[]{BridgeCallback.class, String.class});
            BridgeParam[] params13 = new BridgeParam[2];
            params13[0] = new BridgeParam(1);
            params13[1] = new BridgeParam(0, String.class, "localId", "", false);
            putSubscriberInfo(clazz13, method13, "op.getLocalImgData", "protected", "ASYNC", params13);

            Class<?> clazz14 = OpenBridgeModule.class;
            Method method14 = clazz14.getDeclaredMethod("coverHeader", new Class[]{BridgeCallback.class, String.class});
            BridgeParam[] params14 = new BridgeParam[2];
            params14[0] = new BridgeParam(1);
            params14[1] = new BridgeParam(0, String.class, "img", "", false);
            putSubscriberInfo(clazz14, method14, "op.coverHeader", "protected", "ASYNC", params14);

            Class<?> clazz15 = OpenBridgeModule.class;
            // This uses the same eight-type signature and slot layout as the fetch registered for
            // CommonBridgeModule, including the boolean/Boolean pair at the end.
            Method method15 = clazz15.getDeclaredMethod("fetch", new Class[]{BridgeCallback.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Boolean.class});
            BridgeParam[] params15 = new BridgeParam[8];
            params15[0] = new BridgeParam(1);
            params15[1] = new BridgeParam(0, String.class, "url", "", false);
            params15[2] = new BridgeParam(0, String.class, "method", "", false);
            params15[3] = new BridgeParam(0, String.class, "header", "", false);
            params15[4] = new BridgeParam(0, String.class, "params", "", false);
            params15[5] = new BridgeParam(0, String.class, "data", "", false);
            params15[6] = new BridgeParam(0, boolean.class, "needCommonParams", false, false);
            params15[7] = new BridgeParam(0, Boolean.class, "prefetchEnable", null, false);
            putSubscriberInfo(clazz15, method15, "op.fetch", "protected", "ASYNC", params15);

            Class<?> clazz16 = OpenBridgeModule.class;
            // getCookie is the last entry. It takes only the callback, so its array has one slot.
            Method method16 = clazz16.getDeclaredMethod("getCookie", new Class[]{BridgeCallback.class});
            BridgeParam[] params16 = new BridgeParam[1];
            params16[0] = new BridgeParam(1);
            putSubscriberInfo(clazz16, method16, "op.getCookie", "protected", "ASYNC", params16);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // Removes only the OpenBridgeModule key. After this block the static initializer is
            // done and the table is fixed.
            sSubscriberInfoMap.remove(OpenBridgeModule.class);
        }
    }

    /**
     * Returns nothing. It copies every entry into the caller's map with putAll and replaces any
     * value the caller already held for the same module class. The WakeUpService objects are
     * shared by reference, so changes made to them through the caller's map are seen here too. A
     * null argument throws NullPointerException, and modules dropped by a failed lookup are simply
     * absent.
     */
    public static void getSubscriberInfoMap(Map<Class<?>, WakeUpService> subscription) {
        subscription.putAll(sSubscriberInfoMap);
    }

    /**
     * Each try block passes the same clazz on every call. The first call for a module creates its
     * WakeUpService, and later calls add to it.
     */
    private static void putSubscriberInfo(Class<?> clazz, Method method, String methodName, String access, String type, BridgeParam[] params) {
        // Runs before anything is stored, so every Method held in the table can be invoked
        // reflectively even when it is not public. Only NoSuchMethodException is caught by the
        // callers, so any exception thrown here escapes the static initializer and class
        // initialization fails with ExceptionInInitializerError.
        method.setAccessible(true);
        WakeUpService service;
        // The only values ever stored are newly created WakeUpService objects, so when containsKey
        // is true, get returns a non-null service.
        if (sSubscriberInfoMap.containsKey(clazz)) {
            service = sSubscriberInfoMap.get(clazz);
        } else {
            service = new WakeUpService();
            sSubscriberInfoMap.put(clazz, service);
        }
        // The access and type strings are passed through as given. In this file access is always
        // "protected" and type is "SYNC" or "ASYNC".
        TeamListState bridgeMethod = new TeamListState(method, methodName, access, type, params);
        // The key is methodName, the bridge name such as "edu.playMedia", not method.getName()
        // ("playMedia"). That is how a key like "edu.openThird" leads to the Java method openApp.
        service.putMethodInfo(methodName, bridgeMethod);
    }
}
