// Part of the backend stand-in (see BackendServer): the API endpoints of the service interfaces,
// with their state in memory.
package ecp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class ApiRoutes {
    private final List<String> searchRecords = new ArrayList<>();
    private JsonObject userConfig = new JsonObject();
    private final Map<Long, JsonObject> resources = new ConcurrentHashMap<>();
    private final AtomicLong nextResourceId = new AtomicLong(1000);

    private ApiRoutes() {
    }

    static JsonObject ok() {
        JsonObject baseResp = new JsonObject();
        baseResp.addProperty("status_code", 0);
        baseResp.addProperty("status_message", "success");
        JsonObject response = new JsonObject();
        response.add("base_resp", baseResp);
        return response;
    }

    static void install(final BackendServer server) {
        final ApiRoutes api = new ApiRoutes();
        // search records: what save stores, get returns (newest first), delete clears
        server.route("POST", "/api/v1/client_platform/search_record/save", request -> {
            JsonElement list = request.json().get("keyword_list");
            synchronized (api.searchRecords) {
                if (list != null && list.isJsonArray()) {
                    for (JsonElement keyword : list.getAsJsonArray()) {
                        api.searchRecords.remove(keyword.getAsString());
                        api.searchRecords.add(0, keyword.getAsString());
                    }
                }
            }
            return BackendServer.Response.json(ok());
        });
        server.route("GET", "/api/v1/client_platform/search_record/get", request -> {
            JsonObject response = ok();
            JsonArray list = new JsonArray();
            synchronized (api.searchRecords) {
                for (String keyword : api.searchRecords) {
                    list.add(keyword);
                }
            }
            response.add("keyword_list", list);
            return BackendServer.Response.json(response);
        });
        server.route("POST", "/api/v1/client_platform/search_record/delete", request -> {
            synchronized (api.searchRecords) {
                api.searchRecords.clear();
            }
            return BackendServer.Response.json(ok());
        });
        // user config: update sets the fields it holds (without a member role it replaces the
        // whole user_config), get returns it; with a session,
        // that of the user's member role named by the request's member headers (see MainRoutes)
        server.route("POST", "/api/v1/client_platform/user/config/update", request -> {
            JsonElement config = request.json().get("user_config");
            if (config != null && config.isJsonObject()) {
                JsonObject user = LoginRoutes.sessionUser(request);
                JsonObject member = user == null ? null : MainRoutes.memberOf(user, request);
                if (member != null) {
                    MainRoutes.setUserConfig(member, config.getAsJsonObject());
                } else {
                    api.userConfig = config.getAsJsonObject();
                }
            }
            return BackendServer.Response.json(ok());
        });
        server.route("GET", "/api/v1/client_platform/user/config/get", request -> {
            JsonObject response = ok();
            JsonObject user = LoginRoutes.sessionUser(request);
            JsonObject member = user == null ? null : MainRoutes.memberOf(user, request);
            if (member != null) {
                MainRoutes.makeCurrent(user, member);
                response.add("user_config", MainRoutes.userConfig(member));
            } else {
                response.add("user_config", api.userConfig);
            }
            return BackendServer.Response.json(response);
        });
        // upload: a session token for the file store, then a resource for an uploaded file
        server.route("GET", "/api/v1/resource/sign_generate", request -> {
            JsonObject response = ok();
            response.addProperty("SessionToken", FileStore.issueToken());
            response.addProperty("CurrentTime", String.valueOf(System.currentTimeMillis() / 1000));
            response.addProperty("ExpiredTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
            response.addProperty("VcloudAccessKey", UUID.randomUUID().toString());
            response.addProperty("VcloudSecretKey", UUID.randomUUID().toString());
            response.addProperty("ServiceId", "loopback");
            response.addProperty("SmartPlayerNamespace", "loopback");
            return BackendServer.Response.json(response);
        });
        server.route("POST", "/api/v1/resource/create", request -> {
            JsonObject body = request.json();
            String uri = body.has("ResourceUri") ? body.get("ResourceUri").getAsString() : "";
            if (!FileStore.has(uri)) {
                JsonObject response = ok();
                response.getAsJsonObject("base_resp").addProperty("status_code", 404);
                response.getAsJsonObject("base_resp").addProperty("status_message", "no uploaded file " + uri);
                return BackendServer.Response.json(response);
            }
            long id = api.nextResourceId.incrementAndGet();
            JsonObject downloadInfo = new JsonObject();
            downloadInfo.addProperty("Url", server.baseUrl() + FileStore.DOWNLOAD + uri);
            downloadInfo.addProperty("ResourceId", id);
            downloadInfo.addProperty("ResourceType", body.has("ResourceType") ? body.get("ResourceType").getAsInt() : 0);
            api.resources.put(id, downloadInfo);
            JsonObject response = ok();
            response.addProperty("ResourceId", id);
            response.add("DownloadInfo", downloadInfo);
            return BackendServer.Response.json(response);
        });
    }
}
