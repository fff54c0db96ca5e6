/*
 * Resolves string, drawable, dimension and color resources by id. It uses either the app-wide
 * context held by AppConfigDelegate or a context passed in. Extensions on Int do the work, and the
 * top-level wrappers forward to them, with distinct Java names given through JvmName.
 */
package com.zalvolia.android.ecp.ui.extension

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate

fun @receiver:StringRes Int.getString(): String {
    val ctx = AppConfigDelegate.context
    return ctx.resources.getString(this)
}

fun @receiver:StringRes Int.getString(ctx: Context): String {
    return ctx.resources.getString(this)
}

fun @receiver:DrawableRes Int.getDrawable(): Drawable {
    val ctx = AppConfigDelegate.context
    return ctx.resources.getDrawable(this)
}

// Dimension converted back to dp using the display density
fun @receiver:DimenRes Int.getDimension(): Float {
    val ctx = AppConfigDelegate

    // Resources.getDimension returns pixels, and dividing by density gives dp. For example, 48 px
    // at density 3.0 returns 16.0.
    return ctx.context.resources.getDimension(this) / AppUtils.getDisplayMetrics2(ctx).density
}

/**
 * Unlike the no-argument getDimension, this returns the raw pixel value with no density division.
 */
fun @receiver:DimenRes Int.getDimensionReal(): Float {
    val ctx = AppConfigDelegate.context
    return ctx.resources.getDimension(this)
}

fun @receiver:DimenRes Int.getDimensionPixelSize(): Int {
    val ctx = AppConfigDelegate.context
    return ctx.resources.getDimensionPixelSize(this)
}

fun @receiver:DimenRes Int.getDimensionPixelSize(ctx: Context): Int {
    return ctx.resources.getDimensionPixelSize(this)
}
/**
 * This shares its name with the no-argument version, but it returns pixels, not dp.
 */
fun @receiver:DimenRes Int.getDimension(ctx: Context): Float {
    return ctx.resources.getDimension(this)
}

fun @receiver:ColorRes Int.getColor(): Int {
    val ctx = AppConfigDelegate.context
    return ctx.resources.getColor(this)
}

fun @receiver:ColorRes Int.getColor(ctx: Context): Int {
    return ctx.resources.getColor(this)
}

fun @receiver:StringRes Int.getString(vararg formatArgs: Any?): String {
    return AppConfigDelegate.context.resources.getString(this, *formatArgs)
}

// Most callers pass the id as an argument rather than calling on it.
@JvmName("stringOf")
fun getString(@StringRes id: Int): String = id.getString()

/**
 * Both overloads share the Java name stringOf, which is allowed because their parameter lists
 * differ.
 */
@JvmName("stringOf")
fun getString(@StringRes id: Int, vararg formatArgs: Any?): String = id.getString(*formatArgs)

@JvmName("colorOf")
fun getColor(@ColorRes id: Int): Int = id.getColor()

@JvmName("dimensionPixelSizeOf")
fun getDimensionPixelSize(@DimenRes id: Int): Int = id.getDimensionPixelSize()

@JvmName("drawableOf")
fun getDrawable(@DrawableRes id: Int): Drawable = id.getDrawable()

/**
 * Forwards to the dp-returning extension, so the result is in dp rather than pixels.
 */
@JvmName("dimensionOf")
fun getDimension(@DimenRes id: Int): Float = id.getDimension()
