/*
 * Hands out bitmaps of a requested size, reusing pooled ones from the top of a stack and creating
 * new ones through the Provider when the pool runs dry. Each acquire pushes the trimmer task back
 * to five seconds after that call on the main thread.
 */
package app.calendar.timeline

import android.graphics.Bitmap
import app.calendar.allday.animation.CountProvider
import app.calendar.helper.MainThreadPoster
import com.bytedance.hotfix.PatchProxy

internal class BitmapPool(private val factory: Provider) {
    private val recycleTask = BitmapCacheTrimmer(this);
    @JvmField
    var pool = arrayOfNulls<Bitmap>((factory as CountProvider).count())
    private var capacity = pool.size
    @JvmField
    var size = 0

    interface Provider {
        fun create(w: Int, h: Int): Bitmap
    }

    @Synchronized
    fun acquire(width: Int, height: Int): Bitmap {
        val result = PatchProxy.proxy(arrayOf(width, height), this, null, false, 2836)
        if (result.isSupported) {
            return result.result as Bitmap
        }
        // Postpone trimming the pool while it is in use
        MainThreadPoster.removeCallbacks(recycleTask)
        MainThreadPoster.postDelayed(recycleTask, 5000L)
        while (true) {
            if (size <= 0) {
                return factory.create(width, height)
            }
            // Pops from the top, so with size 3, slot 2 is taken and cleared, leaving size 2.
            val bitmap = pool[size - 1]
            size--
            pool[size] = null
            // A 100x50 request against three pooled 80x80 bitmaps recycles all three, then creates
            // a new one.
            if (bitmap != null && bitmap.width == width && bitmap.height == height) {
                return bitmap
            }
            // Pooled bitmaps of another size are freed
            bitmap?.recycle()
        }
    }
}
