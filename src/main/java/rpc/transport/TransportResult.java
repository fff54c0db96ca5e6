/*
 * Result of one transport call as passed to TransportCallback. TransportStats gathers status,
 * timings, retry count, URL, log id and error. The TransportResult constructor copies only its
 * body and headers, so the other values stay on the stats object.
 */
package rpc.transport;

import com.bytedance.rpc.RpcException;

import java.util.Map;

public class TransportResult {

  /** Response 的Body */
  public Object body;

  /** Response Headers */
  public Map<String, String> headers;


  public static class TransportStats {
    public int retryCount;            // 重试次数
    public String requestUrl;         // 请求url
    public String logId;

    public int statusCode;             // Http code
    public Map<String, String> headers; // Response Headers
    public Object body;

    public long sendTime;             // 请求开始时间戳
    public long receiveTime;          // 收到Response 时间戳
    public long connectTime;          // 连接完成耗时
    public long completeTime;        // 请求完成时间戳
    public long duration;
    public RpcException error;
  }

  public TransportResult(TransportStats stats) {
    this.body = stats.body;
    this.headers = stats.headers;
  }


}
