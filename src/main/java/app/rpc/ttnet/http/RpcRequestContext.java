package app.rpc.ttnet.http;

import com.bytedance.frameworks.baselib.network.http.BaseRequestContext;

/**
 * The request context of an RPC call: its timeouts.
 */
public class RpcRequestContext extends BaseRequestContext {
}
