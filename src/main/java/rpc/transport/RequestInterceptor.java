/*
 * One hook: takes a TransportRequest and returns the request to continue with.
 */
package rpc.transport;

import com.bytedance.rpc.transport.TransportRequest;

/**
 * 在外部修改request
 * */
public interface RequestInterceptor {
  TransportRequest interceptRequest(TransportRequest request);
}
