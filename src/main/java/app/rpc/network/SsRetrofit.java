/*
 * create returns a dynamic proxy that sends every non-Object interface method to newCall. newCall
 * reads the method's GET or POST annotation and its parameter annotations, and from them assembles
 * the url, query, headers, body and request context into an HttpRequest. The query may gain the
 * common parameters and always passes through QueryFilterEngine for the base url's host before it
 * is appended. The result is an SsHttpCall, wrapped in a TextCall when the return type's first
 * type argument is String, and nothing is sent until execute or enqueue runs on it.
 */
package app.rpc.network;

import app.rpc.network.client.Header;
import app.rpc.network.client.HttpRequest;
import app.rpc.network.intercept.Interceptor;
import app.rpc.network.mime.RequestBody;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.queryfilter.QueryFilterEngine;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Path;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Makes HTTP calls from an annotated API interface (GET/POST with a {path} or a @Url path, query
 * map, body, form fields, header list and request context) for one base url; the calls go out
 * through OkHttp.
 */
public class SsRetrofit {
    public final String baseUrl;
    public final List<Interceptor> interceptors;
    public final OkHttpClient client;

    public SsRetrofit(String baseUrl, List<Interceptor> interceptors, OkHttpClient client) {
        this.baseUrl = baseUrl;
        // The list is copied, so later changes to the caller's list don't reach calls made here;
        // null becomes an empty list.
        this.interceptors = interceptors == null ? new ArrayList<Interceptor>() : new ArrayList<>(interceptors);
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> api) {
        // Each invocation builds a new call object; null args, as passed for parameterless
        // methods, become an empty array so that the loop in newCall works.
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class[]{api}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // toString, hashCode and equals run on this SsRetrofit instance, not on the proxy.
                return method.invoke(this, args);
            }
            return newCall(method, args == null ? new Object[0] : args);
        });
    }

    @SuppressWarnings("unchecked")
    private ApiCall<?> newCall(Method method, Object[] args) throws IOException {
        GET get = method.getAnnotation(GET.class);
        POST post = method.getAnnotation(POST.class);
        // GET wins when both annotations are present.
        String path = get != null ? get.value() : post.value();
        boolean addCommon = false;
        Map<String, String> query = new LinkedHashMap<>();
        List<Header> headers = new ArrayList<>();
        RequestBody body = null;
        Object extraInfo = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        // Arguments are read in parameter order, so a later one overrides an earlier one: a @Url
        // replaces the whole path, including substitutions already made, and a later @Body or
        // @FieldMap replaces the body.
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : annotations[i]) {
                Object arg = args[i];
                if (annotation instanceof AddCommonParam) {
                    // The last AddCommonParam argument decides whether common parameters are
                    // added.
                    addCommon = (Boolean) arg;
                } else if (annotation instanceof Url) {
                    path = String.valueOf(arg);
                } else if (annotation instanceof Path) {
                    // Every "{name}" in the path is replaced: "/user/{id}" with id 42 becomes
                    // "/user/42". The value is not url-encoded.
                    path = path.replace("{" + ((Path) annotation).value() + "}", String.valueOf(arg));
                } else if (annotation instanceof QueryMap && arg != null) {
                    query.putAll((Map<String, String>) arg);
                } else if (annotation instanceof HeaderList && arg != null) {
                    headers.addAll((List<Header>) arg);
                } else if (annotation instanceof Body) {
                    // A TypedInput is wrapped so that its bytes are streamed; any other value is
                    // cast to RequestBody.
                    body = arg instanceof TypedInput ? typedBody((TypedInput) arg) : (RequestBody) arg;
                } else if (annotation instanceof FieldMap && arg != null) {
                    body = formBody((Map<String, String>) arg);
                } else if (annotation instanceof ExtraInfo) {
                    extraInfo = arg;
                }
            }
        }
        // A form method with no field map still sends an empty body with the form content type.
        if (method.getAnnotation(FormUrlEncoded.class) != null && body == null) {
            body = formBody(new LinkedHashMap<String, String>());
        }
        if (addCommon) {
            NetworkParams.putCommonParams(query);
        }
        // Filtering runs after the common parameters are added, so it sees them as well; it is
        // keyed on the base url's host.
        QueryFilterEngine.inst().filter(URI.create(baseUrl).getHost(), query);
        StringBuilder url = new StringBuilder(baseUrl);
        if (!path.startsWith("/") && !baseUrl.endsWith("/")) {
            url.append('/');
        } else if (path.startsWith("/") && baseUrl.endsWith("/")) {
            url.setLength(url.length() - 1);
        }
        url.append(path);
        // If the path already has a query, the map's entries are appended with '&': "/a?x=1" plus
        // {y=2} gives "/a?x=1&y=2".
        char separator = path.indexOf('?') >= 0 ? '&' : '?';
        for (Map.Entry<String, String> entry : query.entrySet()) {
            // Entries with a null key or value are dropped, not written as "null".
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            // URLEncoder uses form encoding, so a space becomes '+'.
            url.append(separator).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            separator = '&';
        }
        HttpRequest.Builder builder = new HttpRequest.Builder();
        // Any method without GET is sent as POST.
        builder.method = get != null ? "GET" : "POST";
        builder.url = url.toString();
        builder.headers = headers;
        builder.body = body;
        builder.extraInfo = extraInfo;
        SsHttpCall call = new SsHttpCall(builder.build(), interceptors, client);
        Type returned = method.getGenericReturnType();
        // Only the first type argument is checked, so ApiCall<String> gives a TextCall; raw return
        // types get the TypedInput call.
        if (returned instanceof ParameterizedType
                && ((ParameterizedType) returned).getActualTypeArguments()[0] == String.class) {
            return new TextCall(call);
        }
        return call;
    }

    /**
     * Each writeTo opens input.in() again, copies it in 8192-byte chunks and closes it.
     */
    private static RequestBody typedBody(final TypedInput input) {
        return new RequestBody() {
            @Override
            public String mimeType() {
                return input.mimeType();
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                try (InputStream in = input.in()) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        };
    }

    /**
     * A call whose response body is read as UTF-8 text.
     */
    private static final class TextCall implements ApiCall<String> {
        private final SsHttpCall call;

        TextCall(SsHttpCall call) {
            this.call = call;
        }

        /**
         * The whole body is decoded as UTF-8 whatever charset the response declares; the raw
         * response is kept as it is.
         */
        private static SsResponse<String> text(SsResponse<TypedInput> response) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            typedBody(response.body()).writeTo(out);
            return SsResponse.success(new String(out.toByteArray(), StandardCharsets.UTF_8), response.raw());
        }

        @Override
        public SsResponse<String> execute() throws Exception {
            return text(call.execute());
        }

        @Override
        public void enqueue(final ResponseCallback<String> callback) {
            // The inner callback runs on the pool thread, so the text conversion and the caller's
            // callback run there too; a read failure is reported as onFailure, and the caller
            // always receives this TextCall rather than the inner call.
            call.enqueue(new ResponseCallback<TypedInput>() {
                @Override
                public void onResponse(ApiCall<TypedInput> ignored, SsResponse<TypedInput> response) {
                    try {
                        callback.onResponse(TextCall.this, text(response));
                    } catch (IOException e) {
                        callback.onFailure(TextCall.this, e);
                    }
                }

                @Override
                public void onFailure(ApiCall<TypedInput> ignored, Throwable throwable) {
                    callback.onFailure(TextCall.this, throwable);
                }
            });
        }

        /**
         * Cancel and its state go straight to the wrapped call.
         */
        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }
    }

    private static String encode(String text) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, "UTF-8");
    }

    /**
     * Keys and values are encoded and joined with '&', and pairs with a null key or value are
     * skipped: {a="1 2", b=null} gives "a=1+2". The bytes are built once, so writeTo can run more
     * than once.
     */
    private static RequestBody formBody(Map<String, String> fields) throws UnsupportedEncodingException {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        final byte[] bytes = text.toString().getBytes("UTF-8");
        return new RequestBody() {
            @Override
            public String mimeType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                out.write(bytes);
            }
        };
    }

    /**
     * SsHttpCall uses this to buffer a whole body before handing it to OkHttp.
     */
    static byte[] bytesOf(RequestBody body) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        body.writeTo(out);
        return out.toByteArray();
    }
}
