/*
 * Provides a shared view callback that ignores its argument, even null.
 */
package com.zalvolia.android.ecp.ui.extension

import android.view.View

// 默认不做任何初始化
internal val findAction = object : (View?) -> Unit {
    override fun invoke(view: View?) {
    }
}
