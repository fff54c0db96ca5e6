/*
 * Requests are made only through Builder; Builder(HttpRequest) starts from an existing request, so
 * an interceptor can change one part, for example with setUrl, and build a replacement for
 * chain.proceed. The headers list is taken as handed in, so a request and a builder made from it
 * share one list.
 */
package app.rpc.network.client;

import app.rpc.network.mime.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * A request as the interceptors see it: its method, url, headers and body (null for GET), and
 * extraInfo, the request context with its timeouts.
 */
public class HttpRequest {
    public final String method;
    public final RequestBody body;
    public final String url;
    public final List<Header> headers;
    public final Object extraInfo;

    HttpRequest(Builder builder) {
        this.method = builder.method;
        this.body = builder.body;
        this.url = builder.url;
        // Null headers become an empty list, so getHeader and the transport can loop over it
        // without a null check.
        this.headers = builder.headers == null ? new ArrayList<Header>() : builder.headers;
        this.extraInfo = builder.extraInfo;
    }

    /**
     * The name is matched case-insensitively and the first match wins, so "content-type" finds
     * "Content-Type"; an absent header gives null.
     */
    public String getHeader(String name) {
        for (Header header : headers) {
            if (header.name.equalsIgnoreCase(name)) {
                return header.value;
            }
        }
        return null;
    }

    public static class Builder {
        public String method = "GET";
        public RequestBody body;
        public String url;
        public List<Header> headers;
        public Object extraInfo;

        public Builder() {
        }

        public Builder(HttpRequest request) {
            this.method = request.method;
            this.body = request.body;
            this.url = request.url;
            this.headers = request.headers;
            this.extraInfo = request.extraInfo;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
