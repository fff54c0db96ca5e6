/*
 * A Lottie animation view that switches to software rendering when it is constructed, and only on
 * API level 24 exactly; every other level keeps the library's default render mode.
 */
package com.zalvolia.android.ecp.ui.lottie

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode

open class EcpLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        // software rendering on Android N
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            setRenderMode(RenderMode.SOFTWARE)
        }
    }
}
