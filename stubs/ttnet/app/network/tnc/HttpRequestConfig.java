// Stand-in for TTNet's config request options: whether common params are added and https is used,
// and the etag and abtest headers that the response carried.
package app.network.tnc;

public final class HttpRequestConfig {
    public boolean appendCommonParams;
    public boolean https;
    public String etag;
    public String abtest;
}
