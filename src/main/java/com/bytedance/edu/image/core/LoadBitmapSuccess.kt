/*
 * A callback that takes a loaded bitmap and does nothing with it.
 */
package com.bytedance.edu.image.core

import android.graphics.Bitmap

object LoadBitmapSuccess : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
    }

}
