/*
 * A loading overlay that spins an image with a repeating rotate animation while a calendar is
 * being saved. showLoading and stopLoading are meant to be called in pairs. Each starts or clears
 * the animation and toggles the view between VISIBLE and GONE.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R

/**
 * 保存日历时显示的Loading控件
 */
class CalendarSavingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mLoadingIv: ImageView
    private var mLoadingAnimation: Animation

    /**
     * The layout is inflated before findViewById, so loading_image exists when it is looked up.
     * The animation is loaded once and reused on every show.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_calendar_saving, this, true)
        mLoadingIv = findViewById(R.id.loading_image)
        mLoadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_ui_rotate_unlimited)
    }

    fun showLoading() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3351).isSupported) {
            return;
        }
        // The animation starts before the view becomes visible, so it is already running when the
        // spinner appears.
        mLoadingIv.startAnimation(mLoadingAnimation)
        visibility = View.VISIBLE
    }

    fun stopLoading() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3352).isSupported) {
            return;
        }
        mLoadingIv.clearAnimation()
        // GONE removes the overlay from layout, not just from sight. clearAnimation stops the
        // rotation so it does not keep running while hidden.
        visibility = View.GONE
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
