/*
 * A callback that takes a load failure and does nothing with it.
 */
package com.bytedance.edu.image.core

object LoadBitmapError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
    }

}
