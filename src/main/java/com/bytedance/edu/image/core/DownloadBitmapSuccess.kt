/*
 * A callback that takes a downloaded file and does nothing with it.
 */
package com.bytedance.edu.image.core

import java.io.File

object DownloadBitmapSuccess : (File) -> Unit {

    override fun invoke(file: File) {
    }

}
