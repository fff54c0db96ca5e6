// Stand-in for TTNet's RetrofitUtils: makes the SsRetrofit of a base url over one shared OkHttp
// client, and keeps the interceptors every call goes through. The client keeps cookies in the
// process's cookie handler (set up by TTNetInit), as the network library does for sign-in.
package com.bytedance.ttnet.utils;

import app.rpc.network.SsRetrofit;
import app.rpc.network.client.Header;
import app.rpc.network.intercept.Interceptor;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class RetrofitUtils {
    public static final CopyOnWriteArrayList<Interceptor> a = new CopyOnWriteArrayList<>();
    private static final List<Interceptor> interceptors = a;
    private static final OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            CookieHandler handler = CookieHandler.getDefault();
            if (handler == null || cookies.isEmpty()) {
                return;
            }
            List<String> values = new ArrayList<>();
            for (Cookie cookie : cookies) {
                values.add(cookie.toString());
            }
            try {
                handler.put(url.uri(), Collections.singletonMap("Set-Cookie", values));
            } catch (IOException e) {
                // not kept
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            CookieHandler handler = CookieHandler.getDefault();
            List<Cookie> cookies = new ArrayList<>();
            if (handler == null) {
                return cookies;
            }
            try {
                for (Map.Entry<String, List<String>> entry : handler.get(url.uri(), Collections.emptyMap()).entrySet()) {
                    if (!"Cookie".equalsIgnoreCase(entry.getKey())) {
                        continue;
                    }
                    for (String header : entry.getValue()) {
                        for (String pair : header.split(";\\s*")) {
                            Cookie cookie = Cookie.parse(url, pair);
                            if (cookie != null) {
                                cookies.add(cookie);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // none sent
            }
            return cookies;
        }
    }).build();

    private RetrofitUtils() {
    }

    /**
     * Adds an interceptor for all calls. The app adds its interceptors at each start of its
     * Application; one of a class already kept (an earlier start's, in the same process) takes its
     * place, so the list holds one of each.
     */
    public static synchronized void a(Interceptor interceptor) {
        if (interceptor == null || interceptors.contains(interceptor)) {
            return;
        }
        for (int i = 0; i < interceptors.size(); i++) {
            if (interceptors.get(i).getClass() == interceptor.getClass()) {
                interceptors.set(i, interceptor);
                return;
            }
        }
        interceptors.add(interceptor);
    }

    public static List<Interceptor> getInterceptors() {
        return interceptors;
    }

    /**
     * The SsRetrofit of baseUrl with these interceptors after the global ones.
     */
    public static SsRetrofit f(String baseUrl, List<Interceptor> callInterceptors, Object converter, Object callAdapter) {
        return new SsRetrofit(baseUrl, callInterceptors, client);
    }

    /**
     * The API of service on baseUrl, its calls going through the global interceptors.
     */
    public static <S> S g(String baseUrl, Class<S> service) {
        return new SsRetrofit(baseUrl, null, client).create(service);
    }

    /**
     * The value of the first header called name, whatever its case.
     */
    public static String h(List<Header> headers, String name) {
        if (headers != null) {
            for (Header header : headers) {
                if (header.name != null && header.name.equalsIgnoreCase(name)) {
                    return header.value;
                }
            }
        }
        return null;
    }
}
