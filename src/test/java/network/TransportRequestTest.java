/*
 * Checks how TransportRequest builds its URL from a base URL, a path and path params, with no
 * Robolectric and no server. The url helper puts each name and value pair into the RPC data params
 * and returns the built request's URL. The cases cover {id} and :id placeholders, a base ending in
 * a slash, an absolute URL that replaces the base, a path without a leading slash, and a port.
 */
package network;

import com.bytedance.rpc.RpcDataBuilder;
import com.bytedance.rpc.transport.TransportRequest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TransportRequestTest {
    private static String url(String baseUrl, String path, String... params) {
        RpcDataBuilder data = new RpcDataBuilder();
        // Params alternate name and value, so ("id", "7") puts id=7.
        for (int i = 0; i < params.length; i += 2) {
            data.params.put(params[i], params[i + 1]);
        }
        TransportRequest.Builder builder = TransportRequest.newBuilder(1);
        builder.baseUrl = baseUrl;
        builder.url = path;
        builder.data = data.build();
        return builder.build().getUrl();
    }

    @Test
    public void pathParamsFillTheUrlAndRelativeUrlsJoinTheBase() {
        assertEquals("http://host/user/7/posts", url("http://host", "/user/{id}/posts", "id", "7"));
        // A base ending in "/" plus a path starting with "/" still gives one slash between them.
        assertEquals("http://host/user/7/info", url("http://host/", "/user/:id/info", "id", "7"));
        assertEquals("http://other/api/x", url("http://host", "http://other/api/x"));
        assertEquals("http://host/api", url("http://host", "api"));
    }

    @Test
    public void anAbsoluteUrlWithAPortKeepsThePort() {
        assertEquals("http://other:8080/user/7", url("http://host", "http://other:8080/user/:id", "id", "7"));
    }
}
