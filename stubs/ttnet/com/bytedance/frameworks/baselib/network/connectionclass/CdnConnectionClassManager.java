// Stand-in for TTNet's CdnConnectionClassManager: the bandwidth class of CDN downloads, from the samples added
// (an exponential moving average of kilobits per second).
package com.bytedance.frameworks.baselib.network.connectionclass;

public final class CdnConnectionClassManager extends BandwidthAverage {
    private static final CdnConnectionClassManager INSTANCE = new CdnConnectionClassManager();

    private CdnConnectionClassManager() {
    }

    public static CdnConnectionClassManager getInstance() {
        return INSTANCE;
    }
}
