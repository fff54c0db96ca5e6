/*
 * Callable action that hides the fragment's title bar text view when invoked; the fragment's view
 * must already exist, because the `!!` throws on null.
 */
package com.zalvolia.android.ecp.webview.webx

import android.view.View
import android.widget.TextView

import com.zalvolia.android.ecp.R

import app.web.ui.WebxBridgeFragment

import kotlin.jvm.functions.Function0

class HideTitleBarAction(private val fragment: WebxBridgeFragment) : Function0<Unit> {

    override fun invoke() {
        hideTitleBar()
    }

    fun hideTitleBar() {
        fragment.view!!.findViewById<TextView>(R.id.tvTitleBar).visibility = View.GONE
    }
}
