package app.rpc.network.intercept;

import app.rpc.network.client.HttpRequest;
import com.bytedance.retrofit2.SsResponse;

/**
 * Sees each request on its way out and may replace it, then passes it on with chain.proceed.
 */
public interface Interceptor {
    SsResponse<?> intercept(Chain chain) throws Exception;

    interface Chain {
        HttpRequest request();

        SsResponse<?> proceed(HttpRequest request) throws Exception;
    }
}
