/*
 * A header bar that inflates its layout into itself and exposes a title text and a manage action;
 * callers set the manage action's click handling and can hide it.
 */
package com.zalvolia.android.ecp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvolia.android.ecp.R
import app.animation.gone

class ManageTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {
        // Attaching the inflated views to this layout makes them its children, which the
        // findViewById lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.layout_manage_title_view, this)
    }

    fun hideMange() {
        findViewById<TextView>(R.id.manage).gone()
    }

    fun setManageClickListener(onClickListener: View.OnClickListener) {
        findViewById<TextView>(R.id.manage).setOnClickListener { onClickListener.onClick(it) }
    }

    fun setTitle(titleStr: String?) {
        findViewById<TextView>(R.id.title).text = titleStr
    }
}
