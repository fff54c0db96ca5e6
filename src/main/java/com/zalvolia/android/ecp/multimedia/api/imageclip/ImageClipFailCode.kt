/*
 * Failure codes for image clipping, each carrying a negative integer code.
 */
package com.zalvolia.android.ecp.multimedia.api.imageclip

enum class ImageClipFailCode(val code : Int) {
    BITMAP_CLIP_FAIL(-1),
    SAVE_FILE_FAIL(-2),
    UPLOAD_FAIL(-3);
}
