// Stand-in for TTNet's ConnectionClassManager: the bandwidth class of API calls, from the samples added
// (an exponential moving average of kilobits per second).
package com.bytedance.frameworks.baselib.network.connectionclass;

public final class ConnectionClassManager extends BandwidthAverage {
    private static final ConnectionClassManager INSTANCE = new ConnectionClassManager();

    private ConnectionClassManager() {
    }

    public static ConnectionClassManager getInstance() {
        return INSTANCE;
    }
}
