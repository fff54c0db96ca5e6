/*
 * Bridges network call completion to the RPC callback held as a CallbackTag, which it casts to
 * RpcCallback. A response is first converted by RetrofitTransportClient.buildResponse and then
 * passed to onSuccess. A conversion exception or a network failure becomes an RpcException for
 * onFailure, and finishWithError then cancels the call. On every path the requestId entry is
 * removed from the client's pendingRequests in a finally block.
 */
package rpc.transport.retrofit;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedInput;

import app.rpc.invoke.callback.RpcCallback;
import com.bytedance.rpc.RpcException;
import rpc.transport.CallbackTag;
import rpc.transport.TransportResponse;
import app.rpc.network.ApiCall;
import app.rpc.network.ResponseCallback;

public class RetrofitCallbackAdapter implements ResponseCallback<TypedInput> {

  public final RetrofitTransportClient transport;
  public final CallbackTag callback;
  public final int requestId;

  public RetrofitCallbackAdapter(RetrofitTransportClient transport, CallbackTag callback, int id) {
    this.transport = transport;
    this.callback = callback;
    this.requestId = id;
  }

  // 完整转换网络层数据
  @Override
  public void onResponse(ApiCall<TypedInput> call, SsResponse<TypedInput> response) {
    try {
      TransportResponse transportResponse;
      try {
        transportResponse = transport.buildResponse(call, response);
      } catch (Exception e){
        ((RpcCallback)callback).onFailure(RpcException.from(e));
        RetrofitTransportClient.finishWithError(transport, call, e);
        // Returning here skips onSuccess; the finally block still removes the pending entry.
        return;
      }
      ((RpcCallback)callback).onSuccess(transportResponse);
    } finally {
      transport.pendingRequests.remove(requestId);
    }
  }

  @Override
  public void onFailure(ApiCall<TypedInput> call, Throwable throwable) {
    try{
      ((RpcCallback)callback).onFailure(RpcException.from(throwable));
    } finally {
      RetrofitTransportClient.finishWithError(transport, call, throwable);
      transport.pendingRequests.remove(requestId);
    }
  }

}
