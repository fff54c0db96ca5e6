/*
 * Top-level sizing helpers that scale values by 1.5 on tablets, as reported by UIUtil.isPad, and
 * by 1 otherwise. The factor is computed lazily once. scaleSp and Int.scale multiply
 * density-converted pixels by it.
 */
@file:JvmName("UIUtilKt")

package com.zalvolia.android.ecp.ui

import android.content.Context
import android.util.TypedValue
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate

val scaleLazy = lazy {
    if (UIUtil.isPad) 1.5f else 1f
}

val scale: Float
    @JvmName("scaleValue") get() = scaleLazy.value

fun getScale(): Float = scale

/** The width of the app's screen in pixels. */
fun getScreenWidth(): Int = AppConfigDelegate.getContext().resources.displayMetrics.widthPixels

fun scaleSp(value: Float): Float {
    return spToPx(AppConfigDelegate.getContext(), value) * scale
}

/**
 * Returns 0 when the context is null.
 */
fun spToPx(context: Context?, value: Float) = context?.let {
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        value,
        context.resources.displayMetrics
    )
} ?: 0f

fun spToPx(context: Context?, value: Int) = spToPx(context, value.toFloat())

@JvmName("scaleInt")
fun Int.scale() = (this * AppConfigDelegate.getContext().resources.displayMetrics.density * scale + 0.5f).toInt()
