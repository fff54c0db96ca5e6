// Part of the backend stand-in (see BackendServer): the app log's server. It registers devices (one
// device id and install id per openudid), takes the log's batches (kept in order, for whoever reads
// them) and answers the log settings with the config it holds. The hosts of the app's log config
// resolve here once the server is launched.
package ecp.backend;

import com.bytedance.ttnet.TTNetInit;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.common.applog.AppLog;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import g.x.b.j.e.v;
import sdk.stats.core.applog.engine.LogConfig;

public final class AppLogRoutes {
    /** The batches the log sent, in order. */
    public static final List<JsonObject> batches = new CopyOnWriteArrayList<>();
    /** The log config the settings answer carries. */
    public static final JsonObject config = new JsonObject();
    private static final Map<String, String[]> devices = new ConcurrentHashMap<>();
    private static final AtomicLong nextId = new AtomicLong(70_000_001L);

    private AppLogRoutes() {
    }

    static void install(BackendServer server) {
        server.route("POST", "/service/2/device_register/", request -> {
            JsonObject header = body(request).getAsJsonObject("header");
            String device = header != null && header.has("openudid") ? header.get("openudid").getAsString() : "";
            String[] ids = devices.computeIfAbsent(device, key ->
                    new String[]{String.valueOf(nextId.getAndIncrement()), String.valueOf(nextId.getAndIncrement())});
            JsonObject answer = answer();
            answer.addProperty("device_id", ids[0]);
            answer.addProperty("install_id", ids[1]);
            return BackendServer.Response.json(answer);
        });
        server.route("POST", "/service/2/app_log/", request -> {
            batches.add(body(request));
            return BackendServer.Response.json(answer());
        });
        server.route("POST", "/service/2/log_settings/", request -> {
            JsonObject answer = answer();
            answer.add("config", config.deepCopy());
            return BackendServer.Response.json(answer);
        });
    }

    /** Whether the server handed out this device id. */
    public static boolean registered(String deviceId) {
        return devices.values().stream().anyMatch(ids -> ids[0].equals(deviceId));
    }

    /**
     * Points the hosts of the default log config, and of the one the app sets (now or later, when
     * the agreement starts its monitoring), at the server.
     */
    static void mapHosts(BackendServer server) {
        TTNetInit.mapHostSource("applog", AppLogRoutes::logHosts, server.baseUrl());
    }

    private static Set<String> logHosts() {
        Set<String> hosts = new HashSet<>();
        for (LogConfig logConfig : new LogConfig[]{v.f, AppLog.appConfig}) {
            if (logConfig == null) {
                continue;
            }
            for (String[] urls : new String[][]{logConfig.configHosts, logConfig.reportHosts, logConfig.registerHosts}) {
                for (String url : urls) {
                    if (url != null) {
                        hosts.add(URI.create(url).getHost());
                    }
                }
            }
        }
        return hosts;
    }

    private static JsonObject body(BackendServer.Request request) {
        return JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject answer() {
        JsonObject answer = new JsonObject();
        answer.addProperty("magic_tag", "ss_app_log");
        answer.addProperty("message", "success");
        answer.addProperty("server_time", System.currentTimeMillis() / 1000L);
        return answer;
    }
}
