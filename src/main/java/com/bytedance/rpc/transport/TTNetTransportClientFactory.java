/*
 * Supplies Retrofit-based transport clients. When constructed, it registers an RpcException
 * converter that reports an HttpResponseException with its HTTP status code and message.
 */
package com.bytedance.rpc.transport;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.rpc.RpcException;

import app.rpc.invoke.RpcConfig;
import rpc.transport.TransportClient;
import rpc.transport.TransportClientFactory;
import rpc.transport.retrofit.RetrofitTransportClient;

public class TTNetTransportClientFactory implements TransportClientFactory {
    public TTNetTransportClientFactory() {
        // The converter is registered in the constructor, so every new instance calls addConverter
        // again.
        RpcException.addConverter(new RpcException.Converter() {
            @Override
            public void convert(Throwable e, RpcException.ErrorInfo error) {
                if (e instanceof HttpResponseException) {
                    HttpResponseException rpcE = (HttpResponseException) e;
                    // Setting handled marks the error as converted. Exceptions of any other type
                    // leave the error untouched.
                    error.handled = true;
                    error.code = rpcE.getStatusCode();
                    error.message = rpcE.getMessage();
                }
            }
        });
    }

    @Override
    public TransportClient createClient(RpcConfig config, boolean logEnable) {
        // Returns a new client on every call.
        return new RetrofitTransportClient();
    }
}
