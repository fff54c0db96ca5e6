/*
 * Holds what RpcService is set up with: the application, its settings, the call defaults taken
 * from them, and the lists of listeners, transport callbacks and request interceptors that
 * GlobalState and ServiceFactory read while holding each list's lock.
 */
package app.rpc.invoke;

import android.app.Application;

import app.rpc.invoke.callback.Listener;
import lib.base.rpc.RpcSettings;
import rpc.transport.RequestInterceptor;
import rpc.transport.TransportCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The configuration RpcService is initialised with, and the listeners and callbacks registered
 * for all services.
 */
public class RpcConfig {
    public final Application application;
    public final RpcSettings settings;
    public CallConfig callConfig;
    public final List<Listener> listeners = new ArrayList<>();
    public final List<TransportCallback> transportCallbacks = new ArrayList<>();
    public final List<RequestInterceptor> requestInterceptors = new ArrayList<>();

    public RpcConfig(Application application, RpcSettings settings) {
        this.application = application;
        this.settings = settings;
        this.callConfig = new CallConfig();
        // Without settings both timeouts stay at 0, CallConfig's field default.
        if (settings != null) {
            this.callConfig.timeout = settings.readTimeout;
            this.callConfig.connectTimeout = settings.connectTimeout;
        }
    }

    @Override
    public String toString() {
        return "RpcConfig{settings=" + settings + "}";
    }
}
