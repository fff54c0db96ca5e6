/*
 * A callback that takes a throwable and does nothing with it.
 */
package com.bytedance.edu.image.core

object DownloadBitmapError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
    }
}
