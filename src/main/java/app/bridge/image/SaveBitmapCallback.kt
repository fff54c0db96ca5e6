/*
 * Receives the result of an image load made for a SaveImageComponent and writes the bitmap to
 * storage with ImageSaver.saveImage; both outcomes end on the component's callback.
 */
package app.bridge.image

import android.graphics.Bitmap
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.jsbridge.utils.SaveImageComponent
import app.image.subscriber.BaseBitmapSubscriber

/**
 * Reports the url load: 0 when the bitmap is saved, -4 when loading or saving fails.
 */
internal class SaveBitmapCallback(val component: SaveImageComponent) : BaseBitmapSubscriber() {
    /**
     * A bitmap that fails to save is routed into onLoadFailed(null), so the caller cannot tell a
     * save error from a load error.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        if (PatchProxy.proxy(arrayOf<Any?>(bitmap), this, null, false, 11448).isSupported) {
            return
        }
        // A failed save reports -4; success reports 0.
        if (ImageSaver.saveImage(component.activity, bitmap)) {
            val callback : SaveImageComponent.Callback? = component.callback
            // The is-check also filters out a null callback, in which case no result is sent.
            if (callback is SaveImageComponent.Callback) {
                callback.onResult(0, "");
            }
        } else {
            onLoadFailed(null)
        }
    }

    override fun onLoadFailed(throwable: Throwable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(throwable), this, null, false, 11449).isSupported) {
            return
        }
        val callback : SaveImageComponent.Callback? = component.callback
        if (callback is SaveImageComponent.Callback) {
            callback.onResult(-4, "save failed");
        }
    }
}
