/*
 * A header view that inflates its own layout holding a back button and a title label. The title
 * can come from the XML title attribute at construction or be assigned later, and every assignment
 * also updates the label.
 */
package com.zalvolia.android.ecp.im.impl.settings.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvolia.android.ecp.R
import app.im.ui.binding.SettingsTitleBarBinding

class SettingsTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = SettingsTitleBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val ivBack = binding.ivBack
    private val tvTitle = binding.tvTitle

    var title: String = ""
        set(value) {
            field = value
            tvTitle.text = value
        }

    var onBackClick: (() -> Unit)? = null
        set(value) {
            field = value
            ivBack.setOnClickListener {
                value?.let { it() }
            }
        }

    /**
     * This block runs after the property initializers above, so binding and tvTitle already exist
     * when the title setter fires. A missing title attribute gives an empty title.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.title))
        title = array.getString(0) ?: ""
        array.recycle()
    }
}
