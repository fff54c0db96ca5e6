/*
 * Receives a clip outcome: a possibly null bitmap, or a cancellation.
 */
package app.avatar.clip

import android.graphics.Bitmap

interface ClipResultListener {
    fun onClipped(bitmap: Bitmap?)
    fun onClipCancelled()
}
