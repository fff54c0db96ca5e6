/*
 * Supplies an empty onSuccess; subclasses still implement onFailure and onDataReady.
 */
package app.callback;

/**
 * 快捷实现
 */
public abstract class AbstractCallback<T> implements ImResultCallback<T> {

    @Override
    public void onSuccess(T t) {
    }

    public abstract void onDataReady(T t, long readIndex, boolean netRequest);
}
