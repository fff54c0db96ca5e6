/*
 * A static initializer looks up each bridge method by reflection and records it under its bridge
 * name, with access "public", type "ASYNC" and two parameters. The methods of one class are
 * grouped in one WakeUpService in the map, and getSubscriberInfoMap copies that map into the
 * caller's. If a lookup for a class fails, that class's whole entry is removed.
 */
package com.bytedance.sdk.bridge;

import app.bridge.auth2.JsApiAuthConfig;
import bridge.auth.config2.ConfigBridge;
import app.sdk.bridge.core.BridgeParam;
import app.sdk.bridge.core.TeamListState;
import app.sdk.bridge.core.WakeUpService;
import bridge.webview.BridgeCallback;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registers the bridge methods of the web container's auth config module ("op.config") and of the
 * bridge's own config module ("config", "app.config"), keyed by module class, in the form of the
 * jsbridge modules' index.
 */
public class BridgeIndex_ecp_webview_auth {

    /**
     * Filled only by the static block; each value holds its class's methods keyed by bridge name.
     */
    private static Map<Class<?>, WakeUpService> sSubscriberInfoMap = new HashMap<>();

    static {
        try {
            Class<?> clazz = JsApiAuthConfig.class;
            Method method = clazz.getDeclaredMethod("config", new Class[]{BridgeCallback.class, JSONObject.class});
            BridgeParam[] params = new BridgeParam[2];
            params[0] = new BridgeParam(1);
            params[1] = new BridgeParam(0, JSONObject.class, "__all_params__", null, false);
            putSubscriberInfo(clazz, method, "op.config", "public", "ASYNC", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // Drops any entry already put for the class, so that no partly registered module stays
            // in the map.
            sSubscriberInfoMap.remove(JsApiAuthConfig.class);
        }
        try {
            Class<?> clazz = ConfigBridge.class;
            // Java method names map to bridge names: "config" stays "config" and "appConfig"
            // becomes "app.config".
            for (String name : new String[]{"config", "appConfig"}) {
                Method method = clazz.getDeclaredMethod(name, new Class[]{BridgeCallback.class, JSONObject.class});
                BridgeParam[] params = new BridgeParam[2];
                params[0] = new BridgeParam(1);
                params[1] = new BridgeParam(0, JSONObject.class, "__all_params__", null, false);
                putSubscriberInfo(clazz, method, name.equals("config") ? "config" : "app.config", "public", "ASYNC", params);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // This also removes an already registered "config" when only "appConfig" is missing,
            // because both live in the same WakeUpService.
            sSubscriberInfoMap.remove(ConfigBridge.class);
        }
    }

    /**
     * Adds to the caller's map rather than replacing it; a key the caller already has for the same
     * class is overwritten.
     */
    public static void getSubscriberInfoMap(Map<Class<?>, WakeUpService> subscription) {
        subscription.putAll(sSubscriberInfoMap);
    }

    private static void putSubscriberInfo(Class<?> clazz, Method method, String methodName, String access, String type, BridgeParam[] params) {
        // Lets a non-public bridge method be invoked later through reflection.
        method.setAccessible(true);
        WakeUpService service = sSubscriberInfoMap.get(clazz);
        // The first method of a class creates its WakeUpService, and later methods of that class
        // join it.
        if (service == null) {
            service = new WakeUpService();
            sSubscriberInfoMap.put(clazz, service);
        }
        service.putMethodInfo(methodName, new TeamListState(method, methodName, access, type, params));
    }
}
