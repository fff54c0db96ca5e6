/*
 * Maps the two preview kinds, image and video, to the integer values 0 and 1.
 */
package com.zalvolia.android.ecp.im.impl.preview

enum class PreViewType(val value: Int) {
    PREVIEW_IMAGE(0),
    PREVIEW_VIDEO(1);
}
