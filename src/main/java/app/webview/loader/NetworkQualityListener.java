/*
 * Receives throughput and round-trip updates and effective connection type changes.
 */
package app.webview.loader;

public interface NetworkQualityListener {
    void onThroughputUpdate(long downSpeed, long upSpeed, int rtt);
    void onEffectiveConnectionTypeChanged(int effectiveConnectionType);
}
