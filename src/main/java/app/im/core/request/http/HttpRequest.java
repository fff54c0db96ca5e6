package app.im.core.request.http;

/**
 * One IM command to post over HTTP: the url, the content type of the body and the encoded body.
 */
public class HttpRequest {
    public final String url;
    public final String contentType;
    public final byte[] data;

    public HttpRequest(String url, String contentType, byte[] data) {
        this.url = url;
        this.contentType = contentType;
        this.data = data;
    }
}
