/*
 * A PopupWindow that fades its content in when the content is set and fades it out before the
 * window really closes, using an elastic interpolator over 350 ms. Both directions go through
 * animateShow. It cancels any running animation, builds a new one, and starts it. At the first
 * frame it also turns an optional arrow view found by id in the host activity: 180 degrees when
 * showing and 0 when hiding. Because dismiss is overridden, the real PopupWindow dismissal runs
 * only when the hide animation ends.
 */
package com.zalvolia.android.ecp.classmanagement.impl.utils

import android.view.View
import android.widget.PopupWindow
import android.animation.ValueAnimator
import app.animation.AnimatorBuilder
import app.animation.ElasticOutInterpolator
import app.animation.IntUpdateListener
import app.animation.UiUtils
import app.animation.ViewIntUpdateListener
import com.bytedance.edu.log.api.LogDelegator

@Suppress("MemberVisibilityCanBePrivate")
class SpringPopupWindow: PopupWindow {

    private var switchAnimation: AnimatorBuilder.AnimatorController? = null
    /**
     * Id of a view that is looked up in the host activity, not in the popup content. A null id
     * skips the rotation.
     */
    private val angleViewId: Int?

    constructor(
        contentView: View?,
        width: Int,
        height: Int,
        focusable: Boolean,
        angleViewId: Int?,
    ) : super(contentView, width, height, focusable) {
        this.angleViewId = angleViewId
    }

    private fun animateShow(show: Boolean) {
        // Cancels the running animation so that only one fade direction drives the content at a
        // time.
        switchAnimation?.cancel()
        switchAnimation = UiUtils.buildAnimator {
            interpolator = ElasticOutInterpolator(4f)
            addAnimatorSet {
                duration = 350
                addAnimator {
                    views = listOf(contentView)
                    LogDelegator.i("SpringPopupWindow", "switchAnim: $contentView")
                    if (show) {
                        alpha(0f, 1f)
                    } else {
                        alpha(1f, 0f)
                    }

                    // The 0-to-1 int animation works only as a trigger: onValue acts when the
                    // value reads 0, which it does as the animator starts.
                    val values = intArrayOf(0, 1)
                    val onValue: (View?, Int) -> Unit = { _, value ->
                        LogDelegator.i("SpringPopupWindow", "switchAnim2 intValues: $value")
                        if (value == 0) {
                            // Looked up again on each trigger. It yields null if the content has
                            // no context or the activity lacks the view.
                            var angleView = angleViewId?.let { id ->
                                val context = contentView?.context
                                if (context != null) {
                                    UiUtils.findActivity(context)?.findViewById<View>(id)
                                } else null
                            }
                            if (!show) angleView?.rotation = 0f
                            else angleView?.rotation = 180f
                        }
                    }
                    // one int animator without a view, or one per target view
                    if (views.isEmpty()) {
                        val animator = ValueAnimator.ofInt(*values)
                        animator.addUpdateListener(IntUpdateListener(onValue))
                        animators.add(animator)
                    } else {
                        for (view in views) {
                            val animator = ValueAnimator.ofInt(*values)
                            animator.addUpdateListener(ViewIntUpdateListener(onValue, view))
                            animators.add(animator)
                        }
                    }
                }
                startAction = {
                    LogDelegator.i("SpringPopupWindow", "switchAnim2 onStart: $show")
                }
                endAction = {
                    LogDelegator.i("SpringPopupWindow", "switchAnim2: $show")
                    if (!show) super.dismiss()
                }
            }
        }
        switchAnimation?.start()
    }

    /**
     * Only starts the hide animation; the window closes in its end action.
     */
    override fun dismiss() {
        animateShow(false)
    }

    /**
     * Every new content view starts the fade-in and the arrow rotation to 180 degrees.
     */
    override fun setContentView(contentView: View?) {
        super.setContentView(contentView)
        animateShow(true)
        LogDelegator.i("SpringPopupWindow", "setContentView: ${contentView?.layoutParams}")
    }
}
