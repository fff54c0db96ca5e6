/*
 * Binds one class member row: each setter looks up a child view by id and fills, styles or hides
 * it, and does nothing if that child is missing from the layout. None of the setters read the
 * classMemberInfo field or depend on each other, so callers can apply them in any order. onClear
 * resets the avatar image and logs the view id.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.loader.SmartImageView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.clazz.model.User
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.getScale
import app.ui.util.dimension.DimensionHelper
import app.main.common.core.ui.extension.resetImage
import app.classmanagement.state.RichTextName
import app.animation.UiUtils

class ClassMemberInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "ClassMemberInfoView"
    }
    var classMemberInfo: User? = null

    fun onClear() {
        findViewById<SmartImageView>(R.id.ivIcon)?.run {
            resetImage()
        }
        LogDelegator.i(TAG, "$this.onClear 133: $id")
    }

    /**
     * Loads imageUrl into the avatar with the user placeholder drawable as its fallback. The
     * CircleOptions value is rebuilt on each call from the current display density and UI scale.
     */
    fun setIcon(imageUrl: String?) {
        findViewById<SmartImageView>(R.id.ivIcon)?.run {
            UiUtils.loadImageUrl(
                this,
                imageUrl,
                R.drawable.ecp_class_management_impl_ic_user_placeholder,
                0,
                CircleOptions.newBuilder().apply {
                    // 8dp in pixels, adjusted by the UI scale
                    a = DimensionHelper.toPixels(DimensionHelper.getDisplayMetrics(AppConfigDelegate).density, 8f, getScale(), 0.5f).toInt()
                }.a(),
                null, null, null
            )
        }
    }

    fun setJobs(jobs: String?) {
        findViewById<AppCompatTextView>(R.id.tvJobs)?.run {
            // Visibility is decided from the text just assigned, so a null or empty jobs string
            // hides the view.
            text = jobs
            UiUtils.setVisibleOrGone(this, !text.isNullOrEmpty())
        }
    }

    /**
     * Null and false both pick the unselected background; only true shows the selected one.
     */
    fun setNeedDelete(needDelete: Boolean?) {
        findViewById<ImageView>(R.id.ivSelected)?.run {
            setBackgroundResource(
                if (needDelete == true) R.drawable.ecp_class_management_impl_ic_class_group_selected
                else R.drawable.ecp_class_management_impl_ic_class_group_unselected
            )
        }
    }

    /**
     * A listener with a 100 ms debounce interval is installed even when callback is null, and in
     * that case it does nothing on click.
     */
    fun setOnClick(callback: View.OnClickListener?) {
        UiUtils.setDebouncedClickListener(this, 100L) { callback?.run { onClick(it) } }
    }

    /**
     * Only true shows the selection icon; null hides it just like false.
     */
    fun setShowDelete(showDelete: Boolean?) {
        findViewById<ImageView>(R.id.ivSelected)?.run {
            UiUtils.setVisibleOrGone(this, showDelete == true)
        }
    }

    /**
     * Text, colour and background are set only for founders; any other value, including null, just
     * hides the tag and leaves its previous text in place.
     */
    fun setTag(founder: Boolean?) {
        findViewById<AppCompatTextView>(R.id.tvTag)?.run {
            if (founder == true) {
                UiUtils.setVisible(this)
                text = getString(R.string.ecp_class_management_impl_class_member_founder_tag)
                setTextColor(getColor(R.color.ecp_common_notice_7))
                setBackgroundResource(R.drawable.ecp_class_management_impl_bg_class_member_tag_founder)
            } else {
                UiUtils.setGone(this)
            }
        }
    }

    /**
     * Shows whatever highlightSearchKey returns for the name rather than a plain string.
     */
    fun setTitle(title: RichTextName) {
        findViewById<AppCompatTextView>(R.id.tvName)?.run {
            text = title.highlightSearchKey()
        }
    }
}
