package app.callback;

import app.im.readindex.ImError;

/**
 * Adds onResult, which delivers a value and an ImError in one call.
 */
public interface TypedCallback<T> extends ImResultCallback<T> {
    void onResult(T t, ImError imError);
}
