// Part of the backend stand-in (see BackendServer): the open platform's JS API check. grant(...)
// tells which JS APIs an app id may use; POST /open-apis/auth/v1/jsapi_ticket/verify_signature
// (the web page's op.config, its signed fields as JSON) answers code 0 with those of the asked
// APIs (jsapi_list) the app may use, or a nonzero code for an app that was never granted any.
// The signature itself is not checked: no app secret exists here.
package ecp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class JsApiRoutes {
    public static final String VERIFY = "/open-apis/auth/v1/jsapi_ticket/verify_signature";
    /** The hosts the app's op.config check names (JsApiListFetcher: test and release). */
    static final String[] HOSTS = {"test.api.example", "api.example"};

    private static final Map<String, Set<String>> granted = new ConcurrentHashMap<>();

    private JsApiRoutes() {
    }

    /** The app id may use these JS APIs from now on. */
    public static void grant(String appId, String... apis) {
        granted.computeIfAbsent(appId, id -> ConcurrentHashMap.newKeySet()).addAll(Arrays.asList(apis));
    }

    static void install(BackendServer server) {
        server.route("POST", VERIFY, request -> {
            JsonObject auth = request.json();
            Set<String> allowed = granted.get(auth.has("app_id") ? auth.get("app_id").getAsString() : "");
            JsonObject response = new JsonObject();
            if (allowed == null) {
                response.addProperty("code", 10003);
                response.addProperty("msg", "app has no js api");
                return BackendServer.Response.json(response);
            }
            JsonArray list = new JsonArray();
            if (auth.has("jsapi_list")) {
                for (JsonElement api : auth.getAsJsonArray("jsapi_list")) {
                    if (allowed.contains(api.getAsString())) {
                        list.add(api.getAsString());
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("jsapi_list", list);
            response.addProperty("code", 0);
            response.add("data", data);
            return BackendServer.Response.json(response);
        });
    }
}
