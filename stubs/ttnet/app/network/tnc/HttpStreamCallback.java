// Stand-in for TTNet's stream callback: lets the body reader drop the connection of a response it
// abandons.
package app.network.tnc;

import java.net.HttpURLConnection;

public final class HttpStreamCallback {
    public final String url;
    public final HttpURLConnection connection;

    public HttpStreamCallback(String url, HttpURLConnection connection) {
        this.url = url;
        this.connection = connection;
    }

    public void abort() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
