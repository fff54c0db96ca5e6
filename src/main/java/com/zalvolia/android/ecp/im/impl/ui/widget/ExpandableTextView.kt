/*
 * Shows a block of text cut to maxCollapsedLines, with a toggle area that expands or collapses it
 * through an animated height change. initTextView sets the text and raises isRelayout. The next
 * visible onMeasure measures the full text, decides whether the toggle is needed, and records
 * collapsedHeight. Clicking expandButton then animates this view between its current height and
 * either collapsedHeight or the full text height. While the animation runs, touches are
 * intercepted; when it ends, the toggle is shown again and the listener is told the new state.
 */
package com.zalvolia.android.ecp.im.impl.ui.widget

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.im.ui.binding.ExpandableTextBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R

/**
 * Expandable TextView
 *
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflates view_expandable_text into this layout; contentText, expandButton and
     * textExpandLayout all come from this binding.
     */
    private val binding: ExpandableTextBinding =
        ExpandableTextBinding.bind(View.inflate(context, R.layout.view_expandable_text, this))
    /**
     * The original collapsed height
     */
    private var collapsedHeight = 0

    /**
     * Key under which the collapsed state is recorded in collapsedStatus
     */
    private var position = 0
    /**
     * When non-null, it receives isCollapsed under the key position on each toggle click.
     */
    private var collapsedStatus: SparseBooleanArray? = null

    /**
     * Whether the TextView is collapsed, which is the initial state by default.
     */
    private var isCollapsed = true

    /**
     * Whether the expand toggle is also shown while the text is expanded.
     */
    private var enableCollapseRestore = false

    /**
     * 标识是否正在执行展开或收起的动画，如果是，是不响应任何触摸事件的
     */
    private var isAnimating = false

    /**
     * 是否允许通过TextView的点击事件进行展开或收起
     */
    private var expandToggleOnTextClick = false

    /**
     * Max collapsed lines
     */
    private var maxCollapsedLines = 0

    /**
     * The height of ContentText view when it displays all of its lines
     */
    private var textHeightWithMaxLines = 0

    /**
     * The expanding (and collapsing) animation duration.
     */
    private var animationDuration = 0

    /**
     * Alpha of the text view when animating its layout.
     */
    private var animAlphaStart = 0f

    /**
     * 文案和文本块底部的空间
     */
    private var marginBetweenTxtAndBottom = 0

    /**
     * default false, set in #initTextView() and consumed in #onMeasure()
     */
    private var isRelayout = false

    /**
     * Notified when the expand/collapse animation has finished
     */
    private var onExpandStateChangeListener: OnExpandStateChangeListener? = null

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        if (PatchProxy.proxy(arrayOf(attrs), this, changeQuickRedirect, false, 11026).isSupported) {
            return
        }
        // Without attributes the companion defaults are used.
        if (null == attrs) {
            maxCollapsedLines = MAX_COLLAPSED_LINES
            animationDuration = DEFAULT_ANIM_DURATION
            animAlphaStart = DEFAULT_ANIM_ALPHA_START
            expandToggleOnTextClick = true
            enableCollapseRestore = true
            return
        }
        val typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.animAlphaStart,
                R.attr.animDuration,
                R.attr.collapseIndicator,
                R.attr.enableCollapseDrawable,
                R.attr.enableCollapseRestore,
                R.attr.expandCollapseToggleId,
                R.attr.expandIndicator,
                R.attr.expandToggleOnTextClick,
                R.attr.expandToggleType,
                R.attr.expandableTextId,
                R.attr.maxCollapsedLines
            )
        )
        // The indices are positions in the array passed above: 10 is maxCollapsedLines, 1
        // animDuration, 0 animAlphaStart, 7 expandToggleOnTextClick and 4 enableCollapseRestore.
        // If that array is reordered, these indices must change with it.
        maxCollapsedLines = typedArray.getInt(10, MAX_COLLAPSED_LINES)
        animationDuration = typedArray.getInt(1, DEFAULT_ANIM_DURATION)
        animAlphaStart = typedArray.getFloat(0, DEFAULT_ANIM_ALPHA_START)
        expandToggleOnTextClick = typedArray.getBoolean(7, true)
        enableCollapseRestore = typedArray.getBoolean(4, true)
        typedArray.recycle()
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private fun applyAlphaAnimation(view: View?, alpha: Float) {
        if (PatchProxy.proxy(arrayOf(view, alpha), this, changeQuickRedirect, false, 11020).isSupported) {
            return
        }
        view?.alpha = alpha
    }

    /**
     * One-shot resize of targetView from startHeight to endHeight over animationDuration. Each
     * frame it also caps the text height and fades the text in.
     */
    inner class HeightAnimation(
        val targetView: View,
        val startHeight: Int,
        val endHeight: Int
    ) :
        Animation() {
        init {
            setDuration(animationDuration.toLong())
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            if (PatchProxy.proxy(arrayOf(interpolatedTime, t), this, null, false, 11017).isSupported) {
                return
            }
            // Linear interpolation: start 400, end 200 and time 0.25 give 400 - 200 * 0.25 = 350.
            val newHeight =
                (startHeight + (endHeight - startHeight) * interpolatedTime).toInt()
            // Leaves room for the gap below the text measured in onMeasure, so the text is clipped
            // together with the shrinking container.
            binding.contentText.maxHeight = newHeight - marginBetweenTxtAndBottom
            // With a start alpha of exactly 1 there is nothing to fade. Otherwise alpha runs from
            // animAlphaStart to 1; with 0.7, the midpoint gives 0.85.
            if (java.lang.Float.compare(animAlphaStart, 1.0f) != 0) {
                applyAlphaAnimation(
                    binding.contentText,
                    animAlphaStart + interpolatedTime * (1.0f - animAlphaStart)
                )
            }
            // The height is applied through the layout params and a new layout pass on every
            // frame, so siblings move with the view.
            targetView.layoutParams.height = newHeight
            targetView.requestLayout()
        }

        /**
         * Returning true tells the animation framework that this animation changes the view's
         * bounds.
         */
        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    /**
     * Wires the toggle click. Each click flips isCollapsed, builds a HeightAnimation toward the
     * new state and starts it on this view.
     */
    private fun findViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11029).isSupported) {
            return
        }
        val that = this
        binding.expandButton.setOnClickListener {
            if (PatchProxy.proxy(arrayOf(that, it), null, changeQuickRedirect, true, 11025).isSupported) {
                return@setOnClickListener
            }
            // The toggle area is hidden from animation start to animation end, so a click made
            // mid-animation, or on text short enough to need no toggle, does nothing.
            if (!(binding.textExpandLayout.visibility == View.VISIBLE)) {
                return@setOnClickListener
            }
            isCollapsed = !isCollapsed
            // 记录状态
            val expand = isCollapsed
            collapsedStatus?.put(position, expand)
            isAnimating = true
            // Collapsing returns to collapsedHeight. Expanding adds the text's missing height: a
            // view height of 300, a full text of 600 and a current text of 240 give a target of
            // 660.
            val animation: Animation =
                if (isCollapsed) {
                    HeightAnimation(
                        that,
                        height, // 动画执行前view的当前高度
                        collapsedHeight
                    )
                } else {
                    // The height of ContentText is enabled to display all the text.
                    HeightAnimation(
                        that,
                        height,
                        height + textHeightWithMaxLines - binding.contentText.height
                    )
                }
            // Keeps the final frame applied after the animation finishes.
            animation.fillAfter = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    if (PatchProxy.proxy(arrayOf(animation), this, null, false, 11019).isSupported) {
                        return
                    }
                    clearAnimation()
                    isAnimating = false
                    // The toggle stays hidden after expanding unless enableCollapseRestore is set,
                    // and then the text can no longer be collapsed.
                    if (enableCollapseRestore || isCollapsed) {
                        binding.textExpandLayout.visibility = View.VISIBLE
                    }
                    if (null != onExpandStateChangeListener) {
                        // The second argument is the expanded state, the inverse of isCollapsed.
                        onExpandStateChangeListener!!.onExpandStateChanged(
                            binding.contentText,
                            !isCollapsed
                        )
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {
                    if (PatchProxy.proxy(arrayOf(animation), this, null, false, 11018).isSupported) {
                        return
                    }
                    // Fades the text to the start alpha at once; applyTransformation raises it
                    // again frame by frame.
                    applyAlphaAnimation(binding.contentText, animAlphaStart)
                    // The toggle area is hidden for the whole animation. It is shown again when
                    // the animation ends.
                    binding.textExpandLayout.visibility = View.GONE
                }
            })
            // Stops any running animation before starting the new one, so only one resize drives
            // the height at a time.
            clearAnimation()
            that.startAnimation(animation)
        }
    }

    /**
     * 获取ContentText的全显示的高度，通过测量hasPadding情况下的最大高度
     */
    private fun getRealTextViewHeight(textView: TextView): Int {
        // When the proxy reports isSupported, its result is returned in place of the measured
        // height.
        val result = PatchProxy.proxy(arrayOf(textView), this, changeQuickRedirect, false, 11028)
        if (result.isSupported) {
            return result.result as Int
        }
        // The top of the line just past the last one is the total height of all lines. This needs
        // a layout, so it is only called after a measure pass.
        val textHeight =
            textView.layout.getLineTop(textView.lineCount)
        val padding =
            textView.compoundPaddingTop + textView.compoundPaddingBottom
        return textHeight + padding
    }

    public override fun onFinishInflate() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11024).isSupported) {
            return
        }
        super.onFinishInflate()
        // The click listener is attached only once inflation has finished.
        findViews()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 11023).isSupported) {
            return
        }
        // Recomputes only once per initTextView and only while visible. Clearing the flag first
        // keeps the two nested measure calls below, and later passes, from repeating the work.
        if (isRelayout && visibility != View.GONE) {
            isRelayout = false
            binding.textExpandLayout.visibility = View.GONE
            // Lifts the line limit so that lineCount reports every line of the new text.
            binding.contentText.maxLines = Int.MAX_VALUE
            // Re-measure with new setup
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // Text that fits, such as 5 lines against a limit of 8, keeps the toggle hidden and
            // shows in full, with no collapsed height recorded.
            if (binding.contentText.lineCount <= maxCollapsedLines) {
                return
            }
            // Taken while maxLines is unlimited, so this is the full height that expanding
            // animates toward.
            textHeightWithMaxLines = getRealTextViewHeight(binding.contentText)
            if (isCollapsed) {
                // Restore original maxLines
                binding.contentText.maxLines = maxCollapsedLines
            }

            // Show button
            if (enableCollapseRestore || isCollapsed) {
                // The toggle area covers three text lines plus the text's bottom padding: a line
                // height of 40 with padding 12 gives 132px.
                binding.textExpandLayout.layoutParams.height =
                    binding.contentText.lineHeight * 3 + binding.contentText.paddingBottom
                binding.textExpandLayout.visibility = View.VISIBLE
            }

            // But still remeasure before the UI displays
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            if (isCollapsed) {
                val that = this
                // Posted so the gap is read after layout, when height and contentText.height hold
                // laid-out values; HeightAnimation subtracts it from each frame's height.
                binding.contentText.post(Runnable {
                    if (PatchProxy.proxy(arrayOf(that), null, changeQuickRedirect, true, 11030).isSupported) {
                        return@Runnable
                    }
                    marginBetweenTxtAndBottom =
                        height - binding.contentText.height
                })
                // The collapsed target for later collapse animations, taken from the second
                // measure with the line limit applied.
                collapsedHeight = measuredHeight
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Returning true while animating sends touches to this view instead of its children, so
     * expandButton cannot be clicked mid-animation.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 正在执行展开与收起动画的时候，不响应任何的触摸事件
        return isAnimating
    }

    /**
     * Text View to be collapsed
     */
    val textView: TextView
        get() = binding.contentText

    /**
     * Used for reset current TextView
     *
     * @param isCollapsed Truly, the TextView should be collapsed when showing. Otherwise, expanded.
     */
    fun initTextView(text: CharSequence?, isCollapsed: Boolean = true, isSelf: Boolean = false) {
        if (PatchProxy.proxy(
                arrayOf(
                    text,
                    if (isCollapsed) 1.toByte() else 0.toByte(),
                    if (isSelf) 1.toByte() else 0.toByte()
                ),
                this, changeQuickRedirect, false, 11027
            ).isSupported
        ) {
            return
        }
        // 不折叠的展开
        if (!isCollapsed) {
            clearAnimation()
        }
        // The requested state replaces the current one, so a reused expanded view collapses again.
        this.isCollapsed = isCollapsed
        // Makes the next visible onMeasure re-measure the text and rebuild the toggle state.
        isRelayout = true
        binding.contentText.text = text
        // Null or empty text hides the view, and onMeasure then skips the recompute; isRelayout
        // stays set until the view is visible again.
        visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        clearAnimation()
        // Drops any fixed height left by HeightAnimation, so the view sizes to its new content.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // isSelf picks the right-side background, otherwise the left-side one.
        binding.textExpandLayout.setBackgroundResource(
            if (isSelf) R.drawable.bg_text_expand_right else R.drawable.bg_text_expand_left
        )
        // Triggers the measure pass that consumes isRelayout.
        requestLayout()
    }

    fun setOnExpandStateChangeListener(listener: OnExpandStateChangeListener?) {
        // Passing null removes the listener; it is called only from onAnimationEnd.
        onExpandStateChangeListener = listener
    }

    interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapse animation has been finished
         *
         * @param textView   - TextView being expanded/collapsed
         * @param isExpanded - true if the TextView has been expanded
         */
        fun onExpandStateChanged(textView: TextView, isExpanded: Boolean)
    }

    companion object {

        /**
         * Passed to every PatchProxy call in this class that takes a redirect field; it starts as
         * null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "ExpandableTextView"

        /**
         * The Max line of contentText being collapsed.
         */
        private const val MAX_COLLAPSED_LINES = 8

        /**
         * The default duration of the expand and collapse animations, unit ms.
         */
        private const val DEFAULT_ANIM_DURATION = 300

        /**
         * The default alpha-animation start value.
         */
        private const val DEFAULT_ANIM_ALPHA_START = 0.7f
    }
}
