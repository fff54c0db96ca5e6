package rpc.transport;

import java.util.Map;

/**
 * 网络返回封装数据
 * */
public class TransportResponse {

  /** http状态码*/
  public int statusCode;

  /** http状态码解释，用作错误信息 */
  public String reasonPhrase;

  /** Response Headers */
  public Map<String, String> headers;

  /** Http Body */
  public ResponseBody body;

  /**
   * Takes the Builder's fields as they are. The headers map is the same object as in the builder,
   * not a copy.
   */
  public TransportResponse(Builder builder) {
    this.statusCode = builder.statusCode;
    this.reasonPhrase = builder.reasonPhrase;
    this.headers = builder.headers;
    this.body = builder.body;
  }

  public static class Builder {
    // http status code
    public int statusCode;
    // http status code description
    public String reasonPhrase;
    // http header map
    public Map<String, String> headers;
    // http body
    public ResponseBody body;

    /**
     * Only the status code is required. Reason phrase, headers and body stay null unless set.
     */
    public Builder(int statusCode) {
      this.statusCode = statusCode;
    }
  }
}
