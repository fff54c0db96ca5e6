// Stand-in for the push SDK's HttpClient: posts to the push server.
package sdk.push.common.http;

import java.util.Map;

public class HttpClient {
    public static final HttpClient instance = new HttpClient();

    public static class RequestOptions {
    }

    /** The push server can't be had on this host: no answer. */
    public String post(String url, byte[] body, Map<String, String> headers, RequestOptions options) {
        return null;
    }
}
