package app.rpc.network;

import com.bytedance.retrofit2.SsResponse;

/**
 * One HTTP call, sent once: execute waits for it, enqueue hands the outcome to a callback on a
 * network thread.
 */
public interface ApiCall<T> {
    SsResponse<T> execute() throws Exception;

    void enqueue(ResponseCallback<T> callback);

    void cancel();

    boolean isCanceled();
}
