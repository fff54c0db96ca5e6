/*
 * Receives the outcome of an enqueued ApiCall: the response, or what it threw.
 */
package app.rpc.network;

import com.bytedance.retrofit2.SsResponse;

public interface ResponseCallback<T> {
    void onResponse(ApiCall<T> call, SsResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable throwable);
}
