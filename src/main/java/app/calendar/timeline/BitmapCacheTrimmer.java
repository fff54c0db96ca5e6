/*
 * Shrinks a BitmapPool to its first entry. While holding the pool's own monitor, it recycles and
 * clears every slot from the last down to index 1, then sets size to 1.
 */
package app.calendar.timeline;

import android.graphics.Bitmap;

import com.bytedance.hotfix.PatchProxy;

/**
 * Bitmap 缓存池的清理任务，只保留第一个Bitmap，其余的回收
 */
public final class BitmapCacheTrimmer implements Runnable {
    public final BitmapPool cache;

    public BitmapCacheTrimmer(BitmapPool bitmapPool) {
        this.cache = bitmapPool;
    }

    @Override
    public final void run() {
        BitmapPool bitmapPool = this.cache;
        if (PatchProxy.proxy(new Object[]{bitmapPool}, null, null, true, 2842).isSupported) {
            return;
        }
        // Other code that synchronizes on the same pool cannot see it while it is only partly
        // trimmed.
        synchronized (bitmapPool) { // 对当前的bitmapPool对象加锁
            if (PatchProxy.proxy(new Object[0], bitmapPool, null, false, 2841).isSupported) {
                return;
            }
            int count = bitmapPool.size;
            // With size 0 or 1 nothing changes. With size 4, slots 3, 2 and 1 are recycled and
            // size becomes 1.
            if (count > 1) {
                // 从后往前回收，下标0的bitmap保留
                for (int i = count - 1; i >= 1; i--) {
                    Bitmap bitmap = bitmapPool.pool[i];
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    // Clears the slot even when it was already null, so no slot past index 0 keeps
                    // a reference.
                    bitmapPool.pool[i] = null;
                }
                bitmapPool.size = 1;
            }
        }
    }
}
