/*
 * Runs one HTTP request through the global interceptors from RetrofitUtils, then through this
 * call's own, and ends in send, which builds an OkHttp request and executes it synchronously.
 * enqueue runs the same execute on a shared daemon pool and reports to the callback on that pool
 * thread. cancel and send share the canceled flag and the current okCall, so a cancel that comes
 * before, during or after the OkHttp call is created still stops it. doCollect stamps the end time
 * into the HttpRequestInfo that send attaches to the raw response.
 */
package app.rpc.network;

import app.rpc.network.client.RawResponse;
import app.rpc.network.client.Header;
import app.rpc.network.client.HttpRequest;
import app.rpc.network.intercept.Interceptor;
import app.rpc.network.intercept.InterceptorChain;
import app.rpc.ttnet.http.HttpRequestInfo;
import com.bytedance.frameworks.baselib.network.http.BaseRequestContext;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.ttnet.TTNetInit;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One call of an SsRetrofit API: the interceptors run first, then OkHttp sends the request to the
 * host TTNetInit resolves it to. A status outside 2xx ends in an HttpResponseException.
 */
public class SsHttpCall implements ApiCall<TypedInput>, MetricsCollector {
    /**
     * The cached pool creates threads as enqueued calls need them and reuses idle ones; the
     * threads are daemon threads, so waiting calls never keep the JVM from exiting.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ss-http-call");
        thread.setDaemon(true);
        return thread;
    });

    private final HttpRequest request;
    private final List<Interceptor> interceptors;
    private final OkHttpClient client;
    /**
     * One record per call: send fills in the start time and a log line, doCollect the end time,
     * and the raw response carries it out.
     */
    private final HttpRequestInfo requestInfo = new HttpRequestInfo();
    /**
     * Volatile because cancel may run on a different thread from send.
     */
    private volatile Call okCall;
    private volatile boolean canceled;

    public SsHttpCall(HttpRequest request, List<Interceptor> interceptors, OkHttpClient client) {
        this.request = request;
        this.interceptors = interceptors;
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    @Override
    public SsResponse<TypedInput> execute() throws Exception {
        // Global interceptors come first, then the ones this call was built with; copying into a
        // new list leaves both sources unchanged.
        List<Interceptor> all = new ArrayList<>(RetrofitUtils.getInterceptors());
        all.addAll(interceptors);
        // Index 0 starts at the first interceptor, and send is the network step reached after the
        // last one, with whatever request the interceptors passed on.
        return (SsResponse<TypedInput>) new InterceptorChain(all, 0, request, this::send).proceed(request);
    }

    @Override
    public void enqueue(final ResponseCallback<TypedInput> callback) {
        EXECUTOR.execute(() -> {
            SsResponse<TypedInput> response;
            try {
                // Any throwable, whether from an interceptor, the transport or a non-2xx status,
                // goes to onFailure, and onResponse is then skipped.
                response = execute();
            } catch (Throwable e) {
                callback.onFailure(this, e);
                return;
            }
            callback.onResponse(this, response);
        });
    }

    private SsResponse<TypedInput> send(HttpRequest request) throws Exception {
        // Checked before any work, so a call cancelled early never reaches the network.
        if (canceled) {
            throw new java.io.IOException("Canceled");
        }
        Request.Builder builder = new Request.Builder().url(TTNetInit.resolveUrl(request.url));
        for (Header header : request.headers) {
            builder.addHeader(header.name, header.value);
        }
        if ("POST".equals(request.method)) {
            // A POST always gets a body, which is empty when there is none; other methods get no
            // body.
            byte[] bytes = request.body == null ? new byte[0] : SsRetrofit.bytesOf(request.body);
            // A Content-Type header set by the caller wins over the body's own mime type.
            String type = request.getHeader("Content-Type");
            if (type == null) {
                type = request.body == null ? "application/octet-stream" : request.body.mimeType();
            }
            builder.post(okhttp3.RequestBody.create(bytes, MediaType.get(type)));
        }
        OkHttpClient callClient = client;
        // Only a BaseRequestContext in extraInfo can change timeouts, and only values above zero
        // count; newBuilder derives a per-call client, so the shared client keeps its settings.
        if (request.extraInfo instanceof BaseRequestContext) {
            BaseRequestContext context = (BaseRequestContext) request.extraInfo;
            OkHttpClient.Builder clientBuilder = client.newBuilder();
            if (context.timeout_connect > 0) {
                clientBuilder.connectTimeout(context.timeout_connect, TimeUnit.MILLISECONDS);
            }
            if (context.timeout_read > 0) {
                clientBuilder.readTimeout(context.timeout_read, TimeUnit.MILLISECONDS);
            }
            if (context.timeout_write > 0) {
                clientBuilder.writeTimeout(context.timeout_write, TimeUnit.MILLISECONDS);
            }
            callClient = clientBuilder.build();
        }
        requestInfo.requestStart = System.currentTimeMillis();
        okCall = callClient.newCall(builder.build());
        // Covers a cancel that ran after the check at the top but before okCall was assigned, when
        // cancel still saw a null okCall.
        if (canceled) {
            okCall.cancel();
        }
        // Try-with-resources closes the response, but body.bytes() has already read the whole
        // body, so the TypedByteArray stays readable afterwards.
        try (Response response = okCall.execute()) {
            List<Header> headers = new ArrayList<>();
            for (String name : response.headers().names()) {
                for (String value : response.headers(name)) {
                    headers.add(new Header(name, value));
                }
            }
            ResponseBody body = response.body();
            MediaType mediaType = body == null ? null : body.contentType();
            TypedInput input = new TypedByteArray(mediaType == null ? null : mediaType.toString(),
                    body == null ? new byte[0] : body.bytes());
            RawResponse raw = new RawResponse(request.url, response.code(), response.message(), headers, input);
            requestInfo.requestLog = request.method + " " + request.url + " -> " + response.code();
            raw.requestInfo = requestInfo;
            // This is the 200–299 range, the same one RawResponse.isSuccessful uses.
            if (!response.isSuccessful()) {
                throw new HttpResponseException(response.code(), response.message());
            }
            return SsResponse.success(input, raw);
        }
    }

    @Override
    public void cancel() {
        // The flag is set first, then any existing OkHttp call is cancelled; if send has not
        // created one yet, it sees the flag instead.
        canceled = true;
        Call call = okCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void doCollect() {
        // Only the first doCollect sets the end time; later calls leave it unchanged.
        if (requestInfo.requestEnd == 0) {
            requestInfo.requestEnd = System.currentTimeMillis();
        }
    }
}
