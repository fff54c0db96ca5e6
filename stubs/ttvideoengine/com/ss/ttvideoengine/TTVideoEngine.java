// Stand-in for the video engine SDK's TTVideoEngine: the engine (a player and its data loader) is
// not rebuilt. Its global settings are kept: string and int options by key, the DNS server host,
// the network client and the data loader listener the app hands in.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.net.TTVNetClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TTVideoEngine {
    private static final Map<Integer, Object> options = new ConcurrentHashMap<>();
    private static volatile String dnsServerHost;
    private static volatile TTVNetClient networkClient;
    private static volatile DataLoaderListener dataLoaderListener;

    public static void setStringValue(int key, String value) {
        options.put(key, value);
    }

    public static void setIntValue(int key, int value) {
        options.put(key, value);
    }

    public static void setTTDNSServerHost(String host) {
        dnsServerHost = host;
    }

    public static void setGlobalNetworkClient(TTVNetClient client) {
        networkClient = client;
    }

    public static void setDataLoaderListener(DataLoaderListener listener) {
        dataLoaderListener = listener;
    }
}
