/*
 * Title bar with up to three text labels, left, a centred title and right, each created on demand
 * as a TextView child constrained to the vertical centre. The init block reads the colour and size
 * for each label from XML attributes, falling back to ecp_common_N11 and the 16sp, 18sp and 16sp
 * dimensions, then calls the matching setter. A setter creates its label on first use from those
 * stored values and afterwards changes only the text. All labels send clicks to onClick, which
 * picks the listener by view identity at click time, so listeners can be set before or after the
 * labels exist.
 */
package com.zalvolia.android.ecp.contact.impl.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getDimension
import com.zalvolia.android.ecp.ui.extension.getDimensionPixelSize

class PickerTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * The colour and size fields are read only when the label is created; later changes go through
     * the colour setters, which act on the view itself.
     */
    private var leftTextView: TextView? = null
    private var leftTextColor: Int = 0
    private var leftTextSize: Float = 0f

    private var rightTextView: TextView? = null
    private var rightTextColor: Int = 0
    private var rightTextSize: Float = 0f

    private var titleTextView: TextView? = null
    private var titleTextColor: Int = 0
    private var titleTextSize: Float = 0f

    /**
     * Kept apart from the views, so a listener set before a label exists still applies once it is
     * created.
     */
    private var onLeftClickListener: OnClickListener? = null
    private var onRightClickListener: OnClickListener? = null
    private var onTitleClickListener: OnClickListener? = null

    init {
        // When an attribute is absent, each getter returns the default passed to it.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.PickerTitleBar,
        ).also { array ->
            array.getText(R.styleable.PickerTitleBar_left_text).also { text ->
                leftTextColor =
                    array.getColor(
                        R.styleable.PickerTitleBar_left_text_color,
                        getColor(R.color.ecp_common_N11),
                    )
                // This assignment must come before setLeftText, because creating the label reads
                // leftTextColor and leftTextSize.
                leftTextSize =
                    array.getDimension(
                        R.styleable.PickerTitleBar_left_text_size,
                        R.dimen.size_16_sp.getDimension(),
                    )
                // Called even when the attribute is missing; a null text then creates no left
                // label.
                setLeftText(text)
            }
            array.getText(R.styleable.PickerTitleBar_title_text).also { text ->
                titleTextColor =
                    array.getColor(
                        R.styleable.PickerTitleBar_title_text_color,
                        getColor(R.color.ecp_common_N11),
                    )
                titleTextSize =
                    array.getDimension(
                        R.styleable.PickerTitleBar_title_text_size,
                        R.dimen.size_18_sp.getDimension(),
                    )
                // Because setTitle has no null check, the title label is always created here, even
                // without a title attribute.
                setTitle(text)
            }
            array.getText(R.styleable.PickerTitleBar_right_text).also { text ->
                rightTextColor =
                    array.getColor(
                        R.styleable.PickerTitleBar_right_text_color,
                        getColor(R.color.ecp_common_N11),
                    )
                rightTextSize =
                    array.getDimension(
                        R.styleable.PickerTitleBar_right_text_size,
                        R.dimen.size_16_sp.getDimension(),
                    )
                setRightText(text)
            }
            // Recycled only after every attribute has been read.
            array.recycle()
        }
    }

    /**
     * Shared setup for every label, including routing its clicks to this view's onClick.
     */
    private fun configTextView(
        textView: TextView,
        text: CharSequence?,
        color: Int,
        textSize: Float,
    ) {
        textView.text = text
        textView.setTextColor(color)
        textView.textSize = textSize
        textView.setOnClickListener(this)
    }

    /**
     * Constraining both top and bottom centres each label vertically; callers add the horizontal
     * constraints.
     */
    private fun createTextBasicLayoutParams() =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            // 0 refers to the parent
            this.topToTop = 0
            this.bottomToBottom = 0
        }

    /**
     * Views are compared by reference; a view that is none of the three labels triggers no
     * listener.
     */
    override fun onClick(v: View?) {
        if (v == leftTextView) {
            onLeftClickListener?.onClick(v)
        } else if (v == titleTextView) {
            onTitleClickListener?.onClick(v)
        } else if (v == rightTextView) {
            onRightClickListener?.onClick(v)
        }
    }

    /**
     * Has no effect until the left label has been created by a non-null text.
     */
    fun setLeftEnabled(enable: Boolean) {
        leftTextView?.isEnabled = enable
    }

    /**
     * A null text is ignored: it neither creates the label nor clears existing text.
     */
    fun setLeftText(text: CharSequence?) {
        if (text != null) {
            if (leftTextView == null) {
                val params = createTextBasicLayoutParams().apply {
                    this.startToStart = 0
                    this.marginStart = getDimensionPixelSize(R.dimen.size_16_dp)
                }
                leftTextView =
                    TextView(context).also {
                        configTextView(
                            it,
                            text,
                            leftTextColor,
                            leftTextSize,
                        )
                        addView(it, params)
                    }
            } else {
                // For an existing label only the text changes; colour, size and listener stay as
                // they were.
                leftTextView!!.text = text
            }
        }
    }

    fun setLeftTextColor(color: Int) {
        leftTextView?.setTextColor(color)
    }

    fun setOnLeftClickListener(listener: OnClickListener?) {
        onLeftClickListener = listener
    }

    fun setOnRightClickListener(listener: OnClickListener?) {
        onRightClickListener = listener
    }

    fun setOnTitleClickListener(listener: OnClickListener?) {
        onTitleClickListener = listener
    }

    /**
     * Has no effect until the right label exists.
     */
    fun setRightEnabled(enable: Boolean) {
        rightTextView?.isEnabled = enable
    }

    /**
     * Same rules as setLeftText, but anchored to the parent's end with a 16dp margin.
     */
    fun setRightText(text: CharSequence?) {
        if (text != null) {
            if (rightTextView == null) {
                val params = createTextBasicLayoutParams().apply {
                    this.endToEnd = 0
                    this.marginEnd = getDimensionPixelSize(R.dimen.size_16_dp)
                }
                rightTextView =
                    TextView(context).also {
                        configTextView(
                            it,
                            text,
                            rightTextColor,
                            rightTextSize,
                        )
                        addView(it, params)
                    }
            } else {
                rightTextView!!.text = text
            }
        }
    }

    fun setRightTextColor(color: Int) {
        rightTextView?.setTextColor(color)
    }

    /**
     * Unlike the side labels, null is accepted here, and it clears the text of an existing title.
     */
    fun setTitle(text: CharSequence?) {
        if (titleTextView == null) {
            val params = createTextBasicLayoutParams().apply {
                // Constraining both start and end to the parent centres the title horizontally.
                this.startToStart = 0
                this.endToEnd = 0
            }
            titleTextView =
                TextView(context).also {
                    configTextView(
                        it,
                        text,
                        titleTextColor,
                        titleTextSize,
                    )
                    // Only the title is bold.
                    it.typeface = Typeface.DEFAULT_BOLD
                    addView(it, params)
                }
        } else {
            titleTextView!!.text = text
        }
    }

    fun setTitleColor(color: Int) {
        titleTextView?.setTextColor(color)
    }

    /**
     * Because init always creates the title, this takes effect at any time after construction.
     */
    fun setTitleEnabled(enable: Boolean) {
        titleTextView?.isEnabled = enable
    }
}
