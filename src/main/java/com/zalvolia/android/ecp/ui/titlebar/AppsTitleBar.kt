/*
 * Title bar that inflates its own layout into itself, then lets callers set the app name and the
 * click handlers for the more and close icons.
 */
package com.zalvolia.android.ecp.ui.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.setDebouncedClick
import com.zalvolia.android.ecp.R

class AppsTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Passing this as the root attaches the inflated views, so the setters' lookups find them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_apps_title_bar, this)
    }

    fun setAppName(name: String) {
        findViewById<TextView>(R.id.appsName).text = name
    }

    fun setMoreListener(listener: View.OnClickListener) {
        // Unlike the close icon, this listener is reached only through setDebouncedClick rather
        // than being attached directly.
        findViewById<ImageView>(R.id.more).setDebouncedClick { listener.onClick(it) }
    }

    fun setCloseListener(listener: View.OnClickListener) {
        findViewById<ImageView>(R.id.close).setOnClickListener(listener)
    }
}
