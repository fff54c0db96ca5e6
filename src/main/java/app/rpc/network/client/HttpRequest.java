package app.rpc.network.client;

import app.rpc.network.mime.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * A request as the interceptors see it: GET_ARG is the method, POST_BODY the body (null for GET),
 * extraInfo the request context with its timeouts.
 */
public class HttpRequest {
    public final String GET_ARG;
    public final RequestBody POST_BODY;
    public final String url;
    public final List<Header> headers;
    public final Object extraInfo;

    HttpRequest(Builder builder) {
        this.GET_ARG = builder.method;
        this.POST_BODY = builder.body;
        this.url = builder.url;
        this.headers = builder.headers == null ? new ArrayList<Header>() : builder.headers;
        this.extraInfo = builder.extraInfo;
    }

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
            this.method = request.GET_ARG;
            this.body = request.POST_BODY;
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
