/*
 * Carries a call from its Invocation to its result. buildRequest turns the invocation's arguments,
 * the call's CommonParams and the thread's CallOptions into a TransportRequest and passes it
 * through the config's interceptors. execute (blocking) or enqueue (callback) then sends it, and
 * start stamps the start time and registers the CallContext in running under the invocation id. A
 * response goes through finish, which converts the body with the shared Gson and tells transport
 * callbacks and listeners; an error goes through fail, which wraps it as an RpcException and tells
 * listeners. Enqueued outcomes reach their callback through the main-thread handler.
 */
package app.rpc.invoke;

import android.os.Handler;
import android.os.Looper;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.Param;
import app.rpc.invoke.callback.Listener;
import app.rpc.invoke.callback.RpcCallback;
import app.rpc.invoke.log.RequestLogger;
import app.rpc.invoke.serialize.ConverterBody;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.rpc.RpcDataBuilder;
import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.serialize.FieldType;
import com.bytedance.rpc.serialize.JsonSerializeFactory;
import com.bytedance.rpc.serialize.SerializeType;
import com.bytedance.rpc.transport.TransportRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;

import org.json.JSONArray;
import org.json.JSONObject;

import rpc.serialize.gson.GsonConverterContext;
import rpc.serialize.gson.GsonSerializableBody;
import rpc.transport.CallbackTag;
import rpc.transport.LazyTransportClient;
import rpc.transport.RequestInterceptor;
import rpc.transport.TransportCallback;
import rpc.transport.TransportResponse;
import rpc.transport.TransportResult;
import rpc.transport.retrofit.RetrofitCallbackAdapter;
import rpc.transport.retrofit.RetrofitResponseBody;
import rpc.transport.retrofit.RetrofitTransportClient;
import app.rpc.network.ApiCall;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The state all services share once RpcService is initialised: the serializers, the transport,
 * and the calls in flight. It turns an invocation into a TransportRequest, sends it, and reads the
 * response back into the method's type.
 */
public class GlobalState {
    /**
     * Id of the latest invocation made on this thread; ProxyHandler sets it before the request is
     * built.
     */
    public static final ThreadLocal<Object> currentId = new ThreadLocal<>();
    /**
     * withInitial gives each thread a fresh CallOptions on its first get, and ProxyHandler removes
     * it after taking it, so options reach only the next call and the following get starts empty.
     */
    public static final ThreadLocal<CallOptions> currentOptions = ThreadLocal.withInitial(CallOptions::new);

    public final RpcConfig config;
    public final Serializers serializers = new Serializers();
    public final LazyTransportClient transport;
    /**
     * Calls in flight by invocation id: start adds them, and cancel, execute, enqueue's failure
     * path and TransportTag remove them; it is reached from calling threads and from transport
     * callbacks alike.
     */
    public final Map<Integer, CallContext> running = new ConcurrentHashMap<>();
    /**
     * Posts enqueued results and errors to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public GlobalState(RpcConfig config) {
        this.config = config;
        this.transport = new LazyTransportClient(config);
    }

    /**
     * The registered JSON serializer, or a plain one until a factory is registered.
     */
    public static class Serializers {
        /**
         * gson() reads this once into a local so a concurrent register cannot swap it between the
         * null check and the use.
         */
        private volatile JsonSerializeFactory factory;

        public void register(JsonSerializeFactory factory) {
            this.factory = factory;
        }

        /**
         * Creates a default factory lazily with double-checked locking: the unlocked volatile read
         * skips the lock once a factory exists, and the second check inside the lock keeps two
         * threads from both creating one. A later register replaces it for the calls that follow.
         */
        public Gson gson() {
            JsonSerializeFactory f = factory;
            if (f == null) {
                synchronized (this) {
                    if (factory == null) {
                        factory = new JsonSerializeFactory();
                    }
                    f = factory;
                }
            }
            return f.getGson();
        }
    }

    /**
     * Returns false when the id is not in running, for example because the call already ended or
     * was cancelled, so a second cancel of the same id returns false.
     */
    public boolean cancel(int id, boolean mayInterrupt, Object reason) {
        CallContext ctx = running.remove(id);
        if (ctx == null) {
            return false;
        }
        ctx.cancel();
        return true;
    }

    /**
     * Builds the request of a call: @Param arguments fill the path, ExcludedField fields go to the
     * headers or the query, the rest of a request object goes to the query (GET), the form fields
     * (FORM) or the JSON body; File arguments make a multipart request.
     */
    public TransportRequest buildRequest(Invocation invocation, CommonParams params) {
        MethodMeta meta = invocation.meta;
        Gson gson = serializers.gson();
        RpcDataBuilder data = new RpcDataBuilder();
        // Form encoding applies only to POST methods whose serialize type is FORM; addObject reads
        // this flag to choose between form fields and a JSON body.
        data.form = meta.post && meta.serializeType == SerializeType.FORM;
        Annotation[][] paramAnnotations = meta.method.getParameterAnnotations();
        Object[] args = invocation.args;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // The callback argument, null arguments and Class arguments add nothing to the
            // request.
            if (i == meta.callbackIndex || arg == null || arg instanceof Class) {
                continue;
            }
            // Example: an argument annotated @Param("id") with the value 42 puts id=42 into the
            // params map.
            Param param = findParam(paramAnnotations[i]);
            if (param != null) {
                data.params.put(param.value(), String.valueOf(arg));
            } else if (arg instanceof File) {
                data.files.put(((File) arg).getName(), (File) arg);
            } else {
                addObject(data, gson, arg, meta);
            }
        }
        // Which of the merged maps are added depends on the call's flags; includeCommon comes from
        // the method's useCommonParams.
        if (params.includeBiz) {
            params.mergeParams(params.bizMap, data.params);
        }
        if (params.includeCommon) {
            params.mergeParams(params.commonMap, data.params);
        }
        // The options are applied after every merge, so their headers and query parameters replace
        // any entry of the same name built above.
        CallOptions options = invocation.options;
        if (options != null) {
            data.headers.putAll(options.headers);
            data.params.putAll(options.queryParams);
        }
        TransportRequest.Builder builder = TransportRequest.newBuilder(invocation.id);
        // Without RpcSettings the base URL stays null.
        builder.baseUrl = config.settings == null ? null : config.settings.baseUrl;
        builder.url = meta.path;
        builder.postMethod = meta.post;
        builder.paramsNeed = meta.useCommonParams;
        builder.connectTimeout = params.connectTimeout;
        // The call's single timeout serves for both reading and writing.
        builder.readTimeout = params.timeout;
        builder.writeTimeout = params.timeout;
        builder.data = data.build();
        TransportRequest request = builder.build();
        // Interceptors run in list order, each taking the previous one's result; the list stays
        // locked while it is walked.
        synchronized (config.requestInterceptors) {
            for (RequestInterceptor interceptor : config.requestInterceptors) {
                request = interceptor.interceptRequest(request);
            }
        }
        return request;
    }

    private static Param findParam(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof Param) {
                return (Param) annotation;
            }
        }
        return null;
    }

    private void addObject(RpcDataBuilder data, Gson gson, Object arg, MethodMeta meta) {
        // org.json values are parsed again from their JSON text; anything else becomes a tree
        // through the shared Gson.
        JsonElement tree = arg instanceof JSONObject || arg instanceof JSONArray
                ? JsonParser.parseString(arg.toString()) : gson.toJsonTree(arg);
        // Walks the argument's class and its superclasses up to Object, so ExcludedField fields
        // declared on a base class are found too.
        for (Class<?> c = arg.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ExcludedField excluded = field.getAnnotation(ExcludedField.class);
                if (excluded == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                // A @SerializedName value replaces the Java field name as the key.
                String name = serializedName != null ? serializedName.value() : field.getName();
                Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(arg);
                } catch (IllegalAccessException e) {
                    continue;
                }
                // Null fields are left out instead of being sent as the text null.
                if (value == null) {
                    continue;
                }
                // HEADER fields go to the headers, QUERY fields to the query parameters and every
                // other FieldType to the form fields.
                if (excluded.value() == FieldType.HEADER) {
                    data.headers.put(name, String.valueOf(value));
                } else if (excluded.value() == FieldType.QUERY) {
                    data.params.put(name, String.valueOf(value));
                } else {
                    data.fields.put(name, String.valueOf(value));
                }
            }
        }
        // A POST that is not form-encoded sends the whole tree as a body; otherwise each non-null
        // top-level member becomes a form field (POST) or a query parameter (GET), primitives as
        // their plain string and objects or arrays as JSON text. Example: {"a":1,"b":{"c":2}} on a
        // GET gives a=1 and b={"c":2}. A tree that is not an object, such as an array, adds
        // nothing on that path.
        if (meta.post && !data.form) {
            GsonSerializableBody body = new GsonSerializableBody(gson, arg, meta.serializeType);
            data.bodies.add(new ConverterBody(null, body.gson, tree, JsonElement.class));
        } else if (tree instanceof JsonObject) {
            Map<String, String> target = meta.post ? data.fields : data.params;
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) tree).entrySet()) {
                JsonElement value = entry.getValue();
                if (value != null && !value.isJsonNull()) {
                    target.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        }
    }

    /**
     * Sends the call and waits for its result (the blocking form).
     */
    public Object execute(CallContext ctx) {
        // The lazy transport hands out the client for this context, and it is cast to the Retrofit
        // client whose calls are driven directly here.
        RetrofitTransportClient client = (RetrofitTransportClient) transport.getClient(ctx);
        ApiCall<TypedInput> call = null;
        try {
            // call stays null when start throws, so the transport's error finish runs only for a
            // call that was created.
            call = start(ctx, client);
            SsResponse<TypedInput> response = call.execute();
            // The response is converted and reported before it is returned; a listener rejecting
            // it throws here and takes the failure path.
            return finish(ctx, client.buildResponse(call, response));
        } catch (Throwable e) {
            if (call != null) {
                RetrofitTransportClient.finishWithError(client, call, e);
            }
            // Any failure, whether in sending, converting or a listener, is rethrown as an
            // RpcException after the listeners have heard it.
            throw fail(ctx, e);
        } finally {
            // Runs on success and failure alike so a blocking call never stays in running; id 0 is
            // used when the context has no invocation.
            running.remove(ctx.invocation == null ? 0 : ctx.invocation.id);
        }
    }

    /**
     * Sends the call and hands its result or error to the invocation's callback on the main thread.
     */
    public void enqueue(final CallContext ctx) {
        final Invocation invocation = ctx.invocation;
        final RpcCallback<Object> callback = invocation.callback;
        try {
            RetrofitTransportClient client = (RetrofitTransportClient) transport.getClient(ctx);
            ApiCall<TypedInput> call = start(ctx, client);
            // Only the send happens here; the outcome arrives later through TransportTag.
            call.enqueue(new RetrofitCallbackAdapter(client, new TransportTag(ctx, callback), invocation.id));
        } catch (Throwable e) {
            // A failure to create or enqueue the call is reported like a transport failure:
            // listeners hear it, the call leaves running and the callback gets it on the main
            // thread.
            final RpcException error = fail(ctx, e);
            running.remove(invocation.id);
            mainHandler.post(() -> callback.onFailure(error));
        }
    }

    private ApiCall<TypedInput> start(CallContext ctx, RetrofitTransportClient client) throws Exception {
        // Stamped before the call is created, so the duration includes call creation.
        ctx.startTime = System.currentTimeMillis();
        final ApiCall<TypedInput> call = client.createCall(ctx.request);
        // Lets cancel stop the underlying call through its context.
        ctx.handle = call::cancel;
        // Registered only once the call exists, so a failed creation never leaves an entry behind.
        running.put(ctx.invocation.id, ctx);
        if (RequestLogger.isLoggable()) {
            RequestLogger.log("rpc: --> " + ctx.request.getUrl());
        }
        return call;
    }

    /**
     * Reads the body into the invocation's type, tells the transport callbacks and the listeners.
     */
    public Object finish(CallContext ctx, TransportResponse response) throws Exception {
        Invocation invocation = ctx.invocation;
        Object result = null;
        // A response without a body yields a null result.
        if (response.body != null) {
            result = convert(new GsonConverterContext(serializers.gson(), response.body, invocation.type));
        }
        ctx.endTime = System.currentTimeMillis();
        // Milliseconds from start's stamp to now, body conversion included; for example a start of
        // 1000 and an end of 1250 give 250.
        ctx.duration = ctx.endTime - ctx.startTime;
        TransportResult.TransportStats stats = new TransportResult.TransportStats();
        stats.statusCode = response.statusCode;
        stats.headers = response.headers;
        stats.body = result;
        stats.requestUrl = ctx.request.getUrl();
        stats.sendTime = ctx.startTime;
        stats.completeTime = ctx.endTime;
        stats.duration = ctx.duration;
        TransportResult transportResult = new TransportResult(stats);
        List<TransportCallback> callbacks;
        // The callbacks are copied under the lock and run outside it, so they run without holding
        // it and the list may change meanwhile.
        synchronized (config.transportCallbacks) {
            callbacks = new ArrayList<>(config.transportCallbacks);
        }
        for (TransportCallback callback : callbacks) {
            callback.onResponse(transportResult, ctx.request);
        }
        MethodMeta meta = invocation.meta;
        // The first listener returning false turns the response into a CODE_REJECTED failure even
        // though the body was read; the listeners after it are not asked.
        for (Listener listener : invocation.service.allListeners()) {
            if (!listener.onResponse(meta.serviceClass, meta.method, result, currentOptions,
                    response.headers, invocation.getOperation())) {
                throw new RpcException(RpcException.CODE_REJECTED, "response rejected by " + listener);
            }
        }
        return result;
    }

    private Object convert(GsonConverterContext context) throws Exception {
        // For void methods the body stream is opened and closed unread, and null is returned.
        if (context.type == void.class || context.type == Void.class) {
            ((RetrofitResponseBody) context.body).openStream().close();
            return null;
        }
        try (InputStream in = ((RetrofitResponseBody) context.body).openStream()) {
            JsonReader reader = new JsonReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            // Lenient reading accepts JSON that strict parsing would refuse.
            reader.setLenient(true);
            return context.gson.getAdapter(com.google.gson.reflect.TypeToken.get(context.type)).read(reader);
        }
    }

    private RpcException fail(CallContext ctx, Throwable e) {
        // Any Throwable is wrapped by RpcException.from, recorded on the context and passed to
        // every listener of the config and the service.
        RpcException error = RpcException.from(e);
        ctx.addException(error);
        Invocation invocation = ctx.invocation;
        // Listeners are told only when the context has an invocation.
        if (invocation != null) {
            for (Listener listener : invocation.service.allListeners()) {
                listener.onError(invocation.meta.serviceClass, invocation.meta.method, error, invocation.getOperation());
            }
        }
        if (RequestLogger.isLoggable()) {
            RequestLogger.log("rpc: <-- failed " + error);
        }
        return error;
    }

    /**
     * The transport's callback of an enqueued call.
     */
    private class TransportTag implements RpcCallback<TransportResponse>, CallbackTag {
        private final CallContext ctx;
        private final RpcCallback<Object> callback;

        TransportTag(CallContext ctx, RpcCallback<Object> callback) {
            this.ctx = ctx;
            this.callback = callback;
        }

        @Override
        public void onSuccess(TransportResponse response) {
            // The id is read first so the finally removes the call even when finish throws.
            int id = ctx.invocation.id;
            try {
                final Object result = finish(ctx, response);
                mainHandler.post(() -> callback.onSuccess(result));
            } catch (Throwable e) {
                // A conversion or listener failure goes to onFailure, which reports it and posts
                // it to the callback in place of onSuccess.
                onFailure(RpcException.from(e));
            } finally {
                running.remove(id);
            }
        }

        @Override
        public void onFailure(RpcException error) {
            // Without an invocation nothing is reported and the callback is not called.
            if (ctx.invocation == null) {
                return;
            }
            running.remove(ctx.invocation.id);
            // Listeners hear the failure on the thread that reports it; only the callback is
            // posted to the main thread.
            final RpcException reported = fail(ctx, error);
            mainHandler.post(() -> callback.onFailure(reported));
        }
    }
}
