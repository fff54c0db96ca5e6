package app.rpc.network.client;

import com.bytedance.retrofit2.mime.TypedInput;

import java.util.List;

/**
 * The raw HTTP response of a call: status, reason, headers and body, and the request info the
 * transport recorded while sending it.
 */
public class RawResponse {
    public final String url;
    public final int status;
    public final String reasonPhrase;
    public final List<Header> headers;
    public final TypedInput body;
    public Object requestInfo;

    public RawResponse(String url, int status, String reasonPhrase, List<Header> headers, TypedInput body) {
        this.url = url;
        this.status = status;
        this.reasonPhrase = reasonPhrase;
        this.headers = headers;
        this.body = body;
    }

    public boolean isSuccessful() {
        return status >= 200 && status < 300;
    }
}
