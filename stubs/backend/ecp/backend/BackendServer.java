// Stand-in for the app's backend, which can't be had: a small HTTP server on loopback with its
// state in memory. It serves the API endpoints the jobs call (the paths of the service interfaces,
// read and written in the shape of the request and response model classes), a file store for
// upload and download, and the web socket frontier of the channel (FrontierServer). Feature parts
// add their endpoints with route(...).
package ecp.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import app.wschannel.registry.WsChannelRegistry;
import com.bytedance.ttnet.TTNetInit;
import com.zalvolia.android.ecp.app.uploader.impl.management.UploaderManagerImpl;
import com.zalvolia.android.ecp.network.api.AppNetConstDel;
import com.zalvolia.android.ecp.network.api.IAppNetConst;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendServer {
    /** One request: method, path, query, headers (names in lower case) and body. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] body;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The JSON body, or for a GET the query as a JSON object. */
        public JsonObject json() {
            if (body.length > 0 && header("content-type").startsWith("application/json")) {
                JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            }
            JsonObject object = new JsonObject();
            for (Map.Entry<String, String> entry : query.entrySet()) {
                object.addProperty(entry.getKey(), entry.getValue());
            }
            return object;
        }

        public String header(String name) {
            String value = headers.get(name.toLowerCase());
            return value == null ? "" : value;
        }
    }

    /** One response. */
    public static class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;
        /** Extra response headers, such as Set-Cookie. */
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(JsonElement json) {
            return new Response(200, "application/json; charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        public static Response error(int status, String message) {
            return new Response(status, "text/plain; charset=UTF-8", message.getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Route {
        Response handle(Request request) throws Exception;
    }

    private static volatile BackendServer running;

    private final HttpServer server;
    /** The web socket frontier of the app's channel. */
    public final FrontierServer frontier;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    public final Gson gson = new Gson();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::serve);
        frontier = new FrontierServer();
        ApiRoutes.install(this);
        ContactsRoutes.install(this);
        FileStore.install(this);
        ImRoutes.install(this);
        ImMessageRoutes.install(this);
        ImReadRoutes.install(this);
        ImHistoryRoutes.install(this);
        MediaRoutes.install(this);
        LoginRoutes.install(this);
        MainRoutes.install(this);
        HomeRoutes.install(this);
        PatchRoutes.install(this);
        AppLogRoutes.install(this);
        ClassesRoutes.install(this);
        ClassTaskRoutes.install(this);
        CalendarRoutes.install(this);
        JsApiRoutes.install(this);
        WebRoutes.install(this);
        server.start();
    }

    /**
     * The running server, started on first use (on the port of the system property
     * ecp.backend.port, else on a free one).
     */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) {
            running = new BackendServer(Integer.getInteger("ecp.backend.port", 0));
        }
        return running;
    }

    /**
     * Starts the server and points the app at it: the app's host setting (AppNetConst's store)
     * selects the test environment, and that environment's hosts resolve to this server.
     */
    public static synchronized BackendServer launch() throws IOException {
        BackendServer server = start();
        IAppNetConst hosts = AppNetConstDel.INSTANCE;
        // the hosts the app's start already took (its RPC base url) resolve here as well
        for (String url : new String[]{hosts.getBaseUrl(), hosts.getBaseH5Url(), hosts.getFeedBackUrl()}) {
            TTNetInit.mapHost(URI.create(url).getHost(), server.baseUrl());
        }
        hosts.setStore(new LoopbackHostEnv());
        for (String url : new String[]{hosts.getBaseUrl(), hosts.getBaseH5Url(), hosts.getFeedBackUrl()}) {
            TTNetInit.mapHost(URI.create(url).getHost(), server.baseUrl());
        }
        // the uploader's host (UploaderManagerImpl's internal mApplyHost, named so from Java)
        TTNetInit.mapHost(UploaderManagerImpl.Companion.getINSTANCE().getMApplyHost$ecp(), server.baseUrl());
        // the app log's hosts
        AppLogRoutes.mapHosts(server);
        // the hosts of the web pages' JS API check
        for (String host : JsApiRoutes.HOSTS) {
            TTNetInit.mapHost(host, server.baseUrl());
        }
        WsChannelRegistry.INSTANCE.setServiceUrl(server.frontier.url());
        return server;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            try {
                running.frontier.close();
            } catch (IOException e) {
                // already closed
            }
            running = null;
        }
    }

    /** "http://127.0.0.1:port" */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** A response body holding base_resp with status_code 0, as the response models expect. */
    public static JsonObject ok() {
        return ApiRoutes.ok();
    }

    /**
     * Serves method (GET or POST) on path; a path ending in "/*" serves every path under it.
     */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** Stores a file as an upload would and answers the url it downloads from. */
    public String putFile(String name, byte[] bytes, String contentType) {
        return baseUrl() + FileStore.DOWNLOAD + FileStore.put(name, bytes, contentType);
    }

    /** Makes the IM conversation's member list on the gateway, as its creation would. */
    public void putImParticipants(String conversationId, java.util.List<Long> uids) {
        ImRoutes.participants.put(conversationId, new java.util.LinkedHashSet<>(uids));
    }

    /**
     * Gives the phone's user (made if the phone has none yet) a member role, a teacher's, in a new
     * organisation named orgName, which becomes the user's current role: the phone's next sign-in
     * goes to the main screen.
     */
    public void putMemberRole(String phone, String orgName) {
        MainRoutes.addMember(LoginRoutes.user(phone), orgName, MainRoutes.STAFF, MainRoutes.TEACHER);
    }

    /** Every call of path answers status until failPath(path, 0). */
    public void failPath(String path, int status) {
        if (status == 0) {
            failures.remove(path);
        } else {
            failures.put(path, status);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            String path = exchange.getRequestURI().getRawPath();
            Integer failure = failures.get(path);
            Route route = routes.get(exchange.getRequestMethod() + " " + path);
            if (route == null) {
                route = prefixRoute(exchange.getRequestMethod(), path);
            }
            if (failure != null) {
                response = Response.error(failure, "failure set for " + path);
            } else if (route == null) {
                response = Response.error(404, "no endpoint " + exchange.getRequestMethod() + " " + path);
            } else {
                Map<String, String> headers = new LinkedHashMap<>();
                for (Map.Entry<String, List<String>> entry : exchange.getRequestHeaders().entrySet()) {
                    headers.put(entry.getKey().toLowerCase(), entry.getValue().get(0));
                }
                response = route.handle(new Request(exchange.getRequestMethod(), path,
                        parseQuery(exchange.getRequestURI().getRawQuery()), headers, readAll(exchange.getRequestBody())));
            }
        } catch (Exception e) {
            response = Response.error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    /** A route registered as "METHOD /prefix/*" serves every path under the prefix. */
    private Route prefixRoute(String method, String path) {
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String key = entry.getKey();
            if (key.endsWith("/*") && (method + " " + path).startsWith(key.substring(0, key.length() - 1))) {
                return entry.getValue();
            }
        }
        return null;
    }

    static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
