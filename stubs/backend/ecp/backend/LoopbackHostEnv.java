// Part of the backend stand-in (see BackendServer): the app's host environment setting while the
// backend stand-in serves it. It selects the app's test (BOE) environment, whose hosts
// BackendServer.launch maps to the server on loopback.
package ecp.backend;

import app.net.env.HostEnvConfig;

public class LoopbackHostEnv implements HostEnvConfig {
    @Override
    public String getBoeHeader() {
        return "boe_loopback";
    }

    @Override
    public boolean isUsingPPE() {
        return false;
    }

    @Override
    public String getPPEHeader() {
        return "";
    }

    @Override
    public boolean isUsingBoe() {
        return true;
    }
}
