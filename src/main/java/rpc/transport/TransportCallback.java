/*
 * Single callback receiving the TransportResult together with the TransportRequest it answers.
 */
package rpc.transport;

import com.bytedance.rpc.transport.TransportRequest;

/**
 * 异步网络请求结果回调
 */
public interface TransportCallback {

  void onResponse(TransportResult result, TransportRequest request);

}
