/*
 * Runs a POST request on whatever thread executes it and reports the result through
 * ThreadUtils.handler. Each attempt rebuilds the body from the request's content type and data,
 * splits the url into a base and a path while collecting its query parameters, and calls
 * IMHttpApi.postBody on a service built for that base. A success posts a ResponseTask carrying the
 * raw response; a failure after the second attempt posts an ErrorCallbackTask instead.
 */
package net.belviria;

import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.zalvolia.android.ecp.im.impl.http.IMHttpApi;

import app.im.core.request.http.HttpCallback;
import app.im.core.request.http.HttpRequest;
import app.rpc.network.client.RawResponse;
import app.sdk.im.core.internal.utils.ThreadUtils;
import com.bytedance.retrofit2.mime.TypedByteArray;

import java.util.LinkedHashMap;

/**
 * Posts the request's body to its url at most twice and hands the outcome to the main thread.
 */
public final class RetryPostTask implements Runnable {
    public final HttpCallback callback;
    public final HttpRequest request;

    public RetryPostTask(HttpRequest request, HttpCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            IMHttpApi iMHttpApi;
            HttpRequest request = this.request;
            HttpCallback callback = this.callback;
            if (!PatchProxy.proxy(new Object[]{request, callback}, null, null, true, 9918).isSupported) {
                int i = 0;
                while (true) {
                    int attempt = i + 1;
                    TypedByteArray body = new TypedByteArray(request.contentType, request.data);
                    // parseUrl fills this map with the url's query parameters, which are then sent
                    // alongside the body.
                    LinkedHashMap queryParams = new LinkedHashMap();
                    Pair<String, String> parseUrl = UrlUtils.parseUrl(request.url, queryParams);
                    // If the url cannot be split, the task returns without posting any result to
                    // the callback.
                    if (parseUrl == null) {
                        return;
                    }
                    iMHttpApi = RetrofitUtils.g(parseUrl.first, IMHttpApi.class);
                    try {
                        RawResponse raw = iMHttpApi.postBody(parseUrl.second, body, queryParams).execute().raw();
                        ResponseTask responseTask = new ResponseTask(raw, callback);
                        ThreadUtils.handler.post(responseTask);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Trace: attempt 1 fails with i at 0, so the task waits 500 ms and loops
                        // with i at 1; attempt 2 fails with i at 1, so the error task is posted
                        // and, with attempt at 2, the loop ends.
                        if (i == 0) {
                            Thread.sleep(500);
                        } else {
                            ErrorCallbackTask errorCallbackTask = new ErrorCallbackTask(callback);
                            ThreadUtils.handler.post(errorCallbackTask);
                        }
                        if (attempt > 1) {
                            return;
                        }
                        i = attempt;
                    }
                }
            }
        } catch (Throwable thrown) {
            // An interruption during the 500 ms wait leaves the loop through here, so in that case
            // the callback receives neither a response nor an error.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so nothing is checked at runtime and the original Throwable is
        // thrown; the RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
