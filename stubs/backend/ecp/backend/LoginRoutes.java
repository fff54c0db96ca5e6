// Part of the backend stand-in (see BackendServer): phone sign-in and the app frame. A code sent to
// a phone is kept in memory until that phone signs in with it; signing in makes the phone's user
// (new on its first sign-in) and a session, set as the "sessionid" cookie, which logging out
// ends. The session's user may set a name and a password, and then sign in by that password. Each
// user's avatar is the placeholder picture served at DEFAULT_AVATAR, as for a user without a
// picture of their own. The app frame is the session's user's, or a visitor's without a session.
package ecp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class LoginRoutes {
    /** The sign-in SDK's error code of a wrong or expired code. */
    static final int WRONG_CODE = 1202;
    /** The sign-in SDK's error code of a wrong phone or password. */
    static final int WRONG_PASSWORD = 1009;
    /** ErrCode.MerberInfoListEmpty: a signed-in user without any member role. */
    static final int MEMBER_LIST_EMPTY = 1118003;
    /** The sign-in service's error code of a call that needs a session and has none. */
    static final int NOT_SIGNED_IN = 1;
    /** The path of the picture of a user without one of their own. */
    static final String DEFAULT_AVATAR = "/avatar/default.png";

    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private static final Map<String, String> passwords = new ConcurrentHashMap<>();
    private static final AtomicLong nextUserId = new AtomicLong(10000);
    private static final SecureRandom random = new SecureRandom();
    /** The url of the picture at DEFAULT_AVATAR on the running server. */
    private static volatile String defaultAvatarUrl = "";

    private LoginRoutes() {
    }

    /** The code last sent to phone and not used yet: what the phone's text message says. */
    public static String sentCode(String phone) {
        return codes.get(phone);
    }

    /** Forgets the code sent to phone, as if its message were lost. */
    public static void forgetCode(String phone) {
        codes.remove(phone);
    }

    static void install(final BackendServer server) throws IOException {
        defaultAvatarUrl = server.baseUrl() + DEFAULT_AVATAR;
        // the users made before this server started take the picture it serves
        users.values().forEach(user -> user.addProperty("avatar", defaultAvatarUrl));
        byte[] avatar = placeholderPng();
        server.route("GET", DEFAULT_AVATAR, request -> new BackendServer.Response(200, "image/png", avatar));
        server.route("POST", "/passport/mobile/send_code/", request -> {
            String phone = request.json().get("mobile").getAsString();
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            JsonObject data = new JsonObject();
            data.addProperty("retry_time", 60);
            return BackendServer.Response.json(passport(data));
        });
        server.route("POST", "/passport/mobile/sms_login/", request -> {
            JsonObject body = request.json();
            String phone = body.get("mobile").getAsString();
            String code = body.get("code").getAsString();
            if (!code.equals(codes.get(phone))) {
                JsonObject data = new JsonObject();
                data.addProperty("error_code", WRONG_CODE);
                data.addProperty("description", "wrong verification code");
                JsonObject response = passport(data);
                response.addProperty("message", "error");
                return BackendServer.Response.json(response);
            }
            codes.remove(phone);
            boolean isNew = !users.containsKey(phone);
            return signIn(user(phone), isNew);
        });
        server.route("POST", "/passport/user/login/", request -> {
            JsonObject body = request.json();
            String phone = body.get("mobile").getAsString();
            if (!body.get("password").getAsString().equals(passwords.get(phone))) {
                JsonObject data = new JsonObject();
                data.addProperty("error_code", WRONG_PASSWORD);
                data.addProperty("description", "wrong phone or password");
                JsonObject response = passport(data);
                response.addProperty("message", "error");
                return BackendServer.Response.json(response);
            }
            return signIn(users.get(phone), false);
        });
        server.route("POST", "/passport/user/logout/", request -> {
            sessions.remove(cookie(request.header("cookie"), "sessionid"));
            return BackendServer.Response.json(passport(new JsonObject()));
        });
        server.route("POST", "/passport/password/set/", request -> {
            JsonObject user = sessions.get(cookie(request.header("cookie"), "sessionid"));
            if (user == null) {
                JsonObject data = new JsonObject();
                data.addProperty("error_code", NOT_SIGNED_IN);
                data.addProperty("description", "not signed in");
                JsonObject response = passport(data);
                response.addProperty("message", "error");
                return BackendServer.Response.json(response);
            }
            passwords.put(user.get("phone").getAsString(), request.json().get("password").getAsString());
            return BackendServer.Response.json(passport(new JsonObject()));
        });
        server.route("POST", "/api/v1/client_platform/user/info/update", request -> {
            JsonObject user = sessions.get(cookie(request.header("cookie"), "sessionid"));
            JsonObject response = BackendServer.ok();
            if (user == null) {
                response.getAsJsonObject("base_resp").addProperty("status_code", NOT_SIGNED_IN);
                response.getAsJsonObject("base_resp").addProperty("status_message", "not signed in");
            } else {
                user.addProperty("username", request.json().get("name").getAsString());
            }
            return BackendServer.Response.json(response);
        });
        server.route("GET", "/api/v1/client_platform/app_frame/info", request -> {
            JsonObject user = sessions.get(cookie(request.header("cookie"), "sessionid"));
            JsonObject frame = new JsonObject();
            frame.addProperty("current_member_index", 0);
            frame.add("user_config", new JsonObject());
            frame.add("org_start_page_list", new JsonArray());
            JsonObject response = BackendServer.ok();
            if (user == null) {
                JsonObject visitor = new JsonObject();
                visitor.addProperty("user_id", 0);
                visitor.add("member_info_list", new JsonArray());
                visitor.add("sorted_job_list", new JsonArray());
                frame.add("user_info", visitor);
            } else {
                frame.add("user_info", user);
                if (user.getAsJsonArray("member_info_list").size() > 0) {
                    MainRoutes.fillFrame(user, frame);
                } else {
                    response.getAsJsonObject("base_resp").addProperty("status_code", MEMBER_LIST_EMPTY);
                    response.getAsJsonObject("base_resp").addProperty("status_message", "no member role");
                }
            }
            response.add("frame_info", frame);
            return BackendServer.Response.json(response);
        });
    }

    /** The user of phone, made (without a name or roles) if the phone has none yet. */
    static JsonObject user(String phone) {
        return users.computeIfAbsent(phone, p -> {
            JsonObject created = new JsonObject();
            created.addProperty("user_id", nextUserId.incrementAndGet());
            created.addProperty("phone", p);
            created.addProperty("username", "");
            created.addProperty("avatar", defaultAvatarUrl);
            created.add("member_info_list", new JsonArray());
            created.add("sorted_job_list", new JsonArray());
            return created;
        });
    }

    /** The user of that id, or null. */
    static JsonObject userById(long id) {
        for (JsonObject user : users.values()) {
            if (user.get("user_id").getAsLong() == id) {
                return user;
            }
        }
        return null;
    }

    /** The user of the request's session, or null without one. */
    static JsonObject sessionUser(BackendServer.Request request) {
        return sessions.get(cookie(request.header("cookie"), "sessionid"));
    }

    /** Starts a session of user, set as the "sessionid" cookie of the answer. */
    private static BackendServer.Response signIn(JsonObject user, boolean isNew) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, user);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.get("user_id").getAsLong());
        data.addProperty("session_key", session);
        data.addProperty("mobile", user.get("phone").getAsString());
        data.addProperty("new_user", isNew ? 1 : 0);
        BackendServer.Response response = BackendServer.Response.json(passport(data));
        response.headers.put("Set-Cookie", "sessionid=" + session + "; Path=/");
        return response;
    }

    /** A small square PNG of one grey. */
    private static byte[] placeholderPng() throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, 0xC9CDD4);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The sign-in service's answer: "message" and its "data". */
    private static JsonObject passport(JsonObject data) {
        JsonObject response = new JsonObject();
        response.addProperty("message", "success");
        response.add("data", data);
        return response;
    }

    private static String cookie(String header, String name) {
        for (String pair : header.split(";")) {
            String[] parts = pair.trim().split("=", 2);
            if (parts.length == 2 && parts[0].equals(name)) {
                return parts[1];
            }
        }
        return "";
    }
}
