package app.im.core.request.http;

/**
 * What came back for an HttpRequest: status code, reason and body bytes.
 */
public class HttpResult {
    public final HttpRequest request;
    public int code;
    public String message;
    public byte[] body;

    public HttpResult(HttpRequest request) {
        this.request = request;
    }
}
