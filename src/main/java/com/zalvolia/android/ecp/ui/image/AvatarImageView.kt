/*
 * Avatar view that loads a network image through the rounded loader, using the default avatar
 * drawable as both placeholder and error image unless the caller overrides them.
 */
package com.zalvolia.android.ecp.ui.image

import android.content.Context
import android.util.AttributeSet
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import com.zalvolia.android.ecp.R
import app.image.listener.ImageResultCallback

class AvatarImageView : RoundedImageView{

    fun loadAvatarFromUrl(
        url: String,
        width: Int = this.width,
        placeHolder: Int? = R.drawable.ic_avatar_default,
        errorHolder: Int? = R.drawable.ic_avatar_default,
        circleOptions: CircleOptions? = null,
        scaleType: ScaleType = ScaleType.FIT_XY,
        callback: ImageResultCallback? = null
    ) {
        super.loadImgFromNet(url, width, placeHolder, errorHolder, circleOptions, scaleType, callback)
    }

    constructor(context: Context) : this(context,null)
    /**
     * With a null attribute set the parent skips reading attributes, so all four corner radii stay
     * 0 until setRadius is called.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
