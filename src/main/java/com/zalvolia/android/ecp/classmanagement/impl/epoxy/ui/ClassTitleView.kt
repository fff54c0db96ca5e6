/*
 * Shows a class title as a text view and logs its own id when onClear is called; setTitle sets the
 * text only on a view that findViewById matches.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R

/**
 *
 * 班级title View
 *
 */
class ClassTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "ClassTitleView"
    }

    fun onClear() {
        LogDelegator.i(TAG, "$this.onClear 133: $id")
    }

    fun setTitle(title: CharSequence?) {
        // A text view has no children, so findViewById matches only this view, and the title is
        // set only when its id is R.id.tvTitle.
        val titleTextView = findViewById<ClassTitleView>(R.id.tvTitle)
        titleTextView?.let {
            it.text = title
        }
    }
}
