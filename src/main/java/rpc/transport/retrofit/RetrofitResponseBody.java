/*
 * Wraps a network TypedInput as a ResponseBody and links the end of request monitoring to the
 * moment the body stream is closed. openStream returns an InputStream that forwards reads, skip,
 * available, mark and reset to the underlying stream. Its close also notifies the ResponseContext,
 * so RetrofitTransportClient records the request as complete only after the caller finishes with
 * the body.
 */
package rpc.transport.retrofit;

import com.bytedance.retrofit2.mime.TypedInput;

import rpc.transport.CallbackContext;
import rpc.transport.ResponseBody;

import java.io.IOException;
import java.io.InputStream;

// 对网络请求Body进行一个包装
public class RetrofitResponseBody implements ResponseBody
{

  public TypedInput body;
  /**
   * When non-null it must be a RetrofitTransportClient.ResponseContext, because close casts it; a
   * null value skips the completion notice.
   */
  public CallbackContext callback;

  public RetrofitResponseBody(TypedInput body, CallbackContext callbackContext) {
    this.body = body;
    this.callback = callbackContext;
  }

  public String getMimeType() {
    return this.body.mimeType();
  }

  public InputStream openStream() throws IOException {
    final InputStream stream = this.body.in();
    //将stream流包装为RPC所需的InputStream流。
    return new InputStream() {
      @Override
      public void close() throws IOException {
        // The underlying stream is closed first, so an IOException from it skips onBodyClosed.
        // Each wrapper close notifies the context again.
        stream.close();
        if (callback != null) {
          ((RetrofitTransportClient.ResponseContext)callback).onBodyClosed();
        }
      }

      @Override
      public boolean markSupported() {
        return stream.markSupported();
      }

      @Override
      public synchronized void reset() throws IOException {
        stream.reset();
      }

      @Override
      public synchronized void mark(int readLimit) {
        stream.mark(readLimit);
      }

      @Override
      public long skip(long byteCount) throws IOException {
        return stream.skip(byteCount);
      }

      @Override
      public int available() throws IOException {
        return stream.available();
      }

      @Override
      public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return stream.read(buffer, byteOffset, byteCount);
      }

      @Override
      public int read(byte[] buffer) throws IOException {
        return stream.read(buffer);
      }

      @Override
      public int read() throws IOException {
        return stream.read();
      }
    };
  }
}
