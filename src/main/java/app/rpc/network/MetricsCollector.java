package app.rpc.network;

/**
 * A call that records its timings once it is done.
 */
public interface MetricsCollector {
    void doCollect();
}
