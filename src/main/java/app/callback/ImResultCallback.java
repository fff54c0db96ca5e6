/*
 * Result callback: failures arrive as an ImError, successes as the value.
 */
package app.callback;

import app.im.readindex.ImError;

public interface ImResultCallback<T> {

    void onFailure(ImError error);

    void onSuccess(T t);
}
