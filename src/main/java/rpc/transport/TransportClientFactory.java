/*
 * Builds a TransportClient from an RpcConfig and an untilRequestInited flag.
 */
package rpc.transport;

import app.rpc.invoke.RpcConfig;

public interface TransportClientFactory {
  TransportClient createClient(RpcConfig config, boolean untilRequestInited);
}
