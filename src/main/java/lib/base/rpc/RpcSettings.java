package lib.base.rpc;

/**
 * The settings of the RPC stack: the base url relative operations resolve against, and the
 * timeouts of a call in milliseconds (0 leaves the transport's own).
 */
public class RpcSettings {
    public final String baseUrl;
    public final long connectTimeout;
    public final long readTimeout;
    public final long writeTimeout;

    public RpcSettings(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
    }

    @Override
    public String toString() {
        return "RpcSettings{baseUrl=" + baseUrl + ", connectTimeout=" + connectTimeout
                + ", readTimeout=" + readTimeout + ", writeTimeout=" + writeTimeout + "}";
    }

    public static class Builder {
        public String baseUrl;
        public long connectTimeout;
        public long readTimeout;
        public long writeTimeout;

        public Builder() {
        }

        public Builder(RpcSettings settings) {
            if (settings != null) {
                this.baseUrl = settings.baseUrl;
                this.connectTimeout = settings.connectTimeout;
                this.readTimeout = settings.readTimeout;
                this.writeTimeout = settings.writeTimeout;
            }
        }
    }
}
