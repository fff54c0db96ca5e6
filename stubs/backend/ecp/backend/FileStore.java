// Part of the backend stand-in (see BackendServer): the file store. POST /upload?name=... with a
// session token from sign_generate (header X-Upload-Token) stores the body and answers its uri;
// GET /download/<uri> answers the stored bytes.
package ecp.backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps uploads and issued tokens in static in-memory maps, so they last only as long as the
 * process, and a token is never removed, so one token allows any number of uploads.
 */
final class FileStore {
    static final String DOWNLOAD = "/download/";

    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final Map<String, String> types = new ConcurrentHashMap<>();
    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private FileStore() {
    }

    static String issueToken() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    static boolean has(String uri) {
        return uri != null && files.containsKey(uri);
    }

    static String put(String name, byte[] bytes, String type) {
        String uri = "tos-loopback/" + UUID.randomUUID() + "/" + name;
        files.put(uri, bytes);
        types.put(uri, type == null || type.isEmpty() ? "application/octet-stream" : type);
        return uri;
    }

    static void install(BackendServer server) {
        server.route("POST", "/upload", request -> {
            if (!tokens.contains(request.header("X-Upload-Token"))) {
                return BackendServer.Response.error(401, "no valid upload token");
            }
            String name = request.query.containsKey("name") ? request.query.get("name") : "file";
            String uri = put(name, request.body, request.header("content-type"));
            JsonObject response = ApiRoutes.ok();
            response.addProperty("uri", uri);
            response.addProperty("size", request.body.length);
            return BackendServer.Response.json(response);
        });
        server.route("GET", DOWNLOAD + "*", request -> {
            String uri = request.path.substring(DOWNLOAD.length());
            byte[] bytes = files.get(uri);
            if (bytes == null) {
                return BackendServer.Response.error(404, "no file " + uri);
            }
            return new BackendServer.Response(200, types.get(uri), bytes);
        });
    }
}
