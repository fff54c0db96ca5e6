package app.rpc.invoke;

/**
 * Per-call defaults taken by every CommonParams: timeouts in milliseconds, whether business
 * parameters are sent, and the route key.
 */
public class CallConfig {
    public long timeout;
    public long connectTimeout;
    public long retryInterval;
    public boolean includeBiz = true;
    public String routeKey;
}
