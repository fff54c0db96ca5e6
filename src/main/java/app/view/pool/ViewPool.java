/*
 * Fixed-capacity, synchronized stack of reusable views. obtain pops the most recently released
 * view or asks the factory for a new one. release pushes a view back unless it is null, already
 * pooled, or the pool is full. Capacity is read from the factory once, at construction. The type
 * argument goes only to the patch proxy, and the pool keeps one shared stack for every type.
 */
package app.view.pool;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import java.util.Objects;

/**
 * View对象池包装。
 */
public abstract class ViewPool<T extends View> {

    /**
     * 对象池容量。
     */
    public int maxSize;

    /**
     * 当前缓存的View数量。
     */
    public int size;

    /**
     * 对象池数组。
     */
    public Object[] objects;

    /**
     * View的工厂。
     */
    public Factory<T> factory;

    public ViewPool(Factory<T> factory) {
        // A null factory fails here at construction instead of at the first empty obtain.
        Objects.requireNonNull(factory, "factory must not be null!");
        this.maxSize = factory.getMaxSize();
        this.size = 0;
        // A max size of 0 gives an empty array, so every obtain creates a new view and every
        // release is dropped.
        this.objects = new Object[maxSize];
        this.factory = factory;
    }

    /**
     * 获取View对象。
     * @return View对象
     */
    @SuppressWarnings("unchecked")
    public synchronized T obtain(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, null, false, 1928);
        if (result.isSupported) {
            return (T) result.result;
        }
        // 有缓存对象返回，从末尾取出引用、置空原位置并递减size，避免出现内存泄漏。
        if (size > 0) {
            T view = (T)objects[size - 1];
            objects[size - 1] = null;
            size -= 1;
            return view;
        }
        else {
            // Views created by the factory are not counted. size changes only when views are
            // pushed or popped.
            return factory.create();
        }
    }

    /**
     * 释放View对象。
     * @param view  View对象
     */
    public synchronized void release(int type, T view) {
        if (PatchProxy.proxy(new Object[]{type, view}, this, null, false, 1929).isSupported) {
            return;
        }
        // When the pool is full, the released view is simply not kept.
        if (view == null || size >= maxSize) {
            return;
        }
        // 先遍历一次是否存在，避免重复添加同一个View对象。
        boolean existed = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, null, false, 1931);
        if (result.isSupported) {
            existed = (Boolean) result.result;
        } else {
            // Linear scan with equals over the occupied slots. With 5 pooled views, releasing one
            // that is already there leaves size at 5.
            for (int i = 0; i < size; i++) {
                if (view.equals(objects[i])) {
                    existed = true;
                    break;
                }
            }
        }
        if (!existed) {
            // Stores at index size, which the earlier check keeps below maxSize.
            objects[size] = view;
            size += 1;
        }
    }

    /**
     * View类型工厂方法。
     */
    public interface Factory<R> {

        /**
         * 当前最大的池大小。
         * @return 最大的池大小
         */
        int getMaxSize();

        /**
         * 创建View对象。
         */
        R create();
    }
}
