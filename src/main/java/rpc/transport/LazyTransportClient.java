/*
 * Creates the transport client lazily. The constructor instantiates a factory by class name. On
 * first use, getClient builds the client under lock and rechecks the volatile field inside it, so
 * concurrent callers create at most one successful client; it throws when none exists.
 */
package rpc.transport;

import app.rpc.invoke.CallContext;
import app.rpc.invoke.RpcConfig;

import com.bytedance.rpc.internal.TypeUtils;

public class LazyTransportClient {

  public volatile TransportClient client;
  public final Object lock = new Byte[0];
  public RpcConfig config;
  public TransportClientFactory factory;

  public LazyTransportClient(RpcConfig config) {
    this.config = config;
    Object instance = TypeUtils.instantiate("com.bytedance.rpc.transport.TTNetTransportClientFactory");
    // factory stays null when the instantiated object is null or not a TransportClientFactory.
    factory = instance instanceof TransportClientFactory ? (TransportClientFactory) instance : null;
  }

  public TransportClient
  getClient(CallContext ctx) {
    if (client == null) {
      TransportClient inst = null;
      synchronized (lock) {
          if(client==null && factory!=null) {
            inst = factory.createClient(config, false);
          }
          if (inst != null) {
            client = inst;
          }
      }
    }

    // Also reached when factory is null or createClient returned null; later calls try creation
    // again.
    if(client==null){
      throw new RuntimeException("transport client should not null , check your TransportFactory again.");
    }
    return client;
  }
}
