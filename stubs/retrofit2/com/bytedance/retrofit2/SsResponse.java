// Stand-in for ByteDance's retrofit fork SsResponse: the outcome of an HTTP call, its raw response
// and the body read from it.
package com.bytedance.retrofit2;

import app.rpc.network.client.RawResponse;

public final class SsResponse<T> {
    private final RawResponse raw;
    private final T body;

    private SsResponse(RawResponse raw, T body) {
        this.raw = raw;
        this.body = body;
    }

    public static <T> SsResponse<T> success(T body, RawResponse raw) {
        return new SsResponse<>(raw, body);
    }

    public RawResponse raw() {
        return raw;
    }

    public T body() {
        return body;
    }

    public java.util.List<app.rpc.network.client.Header> headers() {
        return raw.headers;
    }

    public int code() {
        return raw.status;
    }

    /**
     * The raw body of an unsuccessful response, else null.
     */
    public com.bytedance.retrofit2.mime.TypedInput errorBody() {
        return isSuccessful() ? null : raw.body;
    }

    public boolean isSuccessful() {
        return raw.status >= 200 && raw.status < 300;
    }
}
