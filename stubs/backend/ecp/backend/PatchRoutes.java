// Part of the backend stand-in (see BackendServer): the hotfix patch server. publish(...) keeps a
// patch archive in the file store with what the patch server tells of it; POST /hotfix/patch/query
// (the app's own query, a JSON body, gzip-encoded when long) answers the patches published for
// the query's update_version_code, each with the url it downloads from.
package ecp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

public final class PatchRoutes {
    public static final String QUERY = "/hotfix/patch/query";

    private static final List<JsonObject> patches = new CopyOnWriteArrayList<>();

    private PatchRoutes() {
    }

    /** Publishes a patch archive for the host's update version code and answers its md5. */
    public static String publish(BackendServer server, String updateVersionCode, String hostAppVersion,
            String patchId, String patchVersion, byte[] archive) throws NoSuchAlgorithmException {
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(archive)) {
            md5.append(String.format("%02x", b));
        }
        JsonObject patch = new JsonObject();
        patch.addProperty("update_version_code", updateVersionCode);
        patch.addProperty("patch_id", patchId);
        patch.addProperty("patch_version", patchVersion);
        patch.addProperty("host_app_version", hostAppVersion);
        patch.addProperty("md5", md5.toString());
        patch.addProperty("async_load", true);
        patch.addProperty("support_sub_process", false);
        patch.addProperty("url", server.putFile(patchId + ".apk", archive, "application/vnd.android.package-archive"));
        patches.add(patch);
        return md5.toString();
    }

    static void install(BackendServer server) {
        server.route("POST", QUERY, request -> {
            byte[] body = request.body;
            if ("gzip".equals(request.header("content-encoding"))) {
                body = unzip(body);
            }
            JsonObject query = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            String version = query.has("update_version_code") ? query.get("update_version_code").getAsString() : "";
            JsonArray list = new JsonArray();
            for (JsonObject patch : patches) {
                if (version.equals(patch.get("update_version_code").getAsString())) {
                    list.add(patch);
                }
            }
            JsonObject response = ApiRoutes.ok();
            response.add("patches", list);
            return BackendServer.Response.json(response);
        });
    }

    private static byte[] unzip(byte[] body) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
            return BackendServer.readAll(in);
        }
    }
}
