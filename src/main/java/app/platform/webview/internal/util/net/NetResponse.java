package app.platform.webview.internal.util.net;

/**
 * A response of the web view loader's requests: its body.
 */
public class NetResponse {
    public byte[] body;
}
