package app.im.core.handler;

import app.callback.ImResultCallback;

/**
 * A request whose answer is handled after it arrives: the base of the call handlers.
 */
public abstract class PostLoadTask<T> extends BaseRequest<T> {

  public PostLoadTask(int cmd) {
    super(cmd);
  }

  public PostLoadTask(int cmd, ImResultCallback<T> callback) {
    super(cmd, callback);
  }
}
