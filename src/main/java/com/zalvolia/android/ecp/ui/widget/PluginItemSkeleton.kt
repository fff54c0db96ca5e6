/*
 * A placeholder row for plugin items that only inflates the skeleton layout into itself, with no
 * data or state.
 */
package com.zalvolia.android.ecp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvolia.android.ecp.R

/**
 * 插件item的骨架屏
 */
class PluginItemSkeleton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.skeleton_plugin_item, this)
    }

}
