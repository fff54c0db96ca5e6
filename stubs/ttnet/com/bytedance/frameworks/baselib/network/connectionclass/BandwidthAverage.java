// Stand-in for TTNet's bandwidth sampling behind its connection class managers: an exponential
// moving average of kilobits per second over the samples added, and the quality class it falls in.
package com.bytedance.frameworks.baselib.network.connectionclass;

abstract class BandwidthAverage {
    private double averageKbps = -1;

    public synchronized void addBandwidth(long bytes, long timeInMs) {
        if (timeInMs <= 0 || bytes <= 0) {
            return;
        }
        double kbps = bytes * 8.0 / timeInMs;
        averageKbps = averageKbps < 0 ? kbps : averageKbps * 0.95 + kbps * 0.05;
    }

    public synchronized ConnectionQuality getCurrentBandwidthQuality() {
        if (averageKbps < 0) {
            return ConnectionQuality.UNKNOWN;
        }
        if (averageKbps < 150) {
            return ConnectionQuality.POOR;
        }
        if (averageKbps < 550) {
            return ConnectionQuality.MODERATE;
        }
        return averageKbps < 2000 ? ConnectionQuality.GOOD : ConnectionQuality.EXCELLENT;
    }
}
