/*
 * A SmartImageView subclass that is itself the group icon: it loads the group image with rounded
 * corners over a placeholder, resets it on clear and forwards debounced clicks. Both image methods
 * first resolve the view through findViewById(R.id.ivGroup). On a plain View, that lookup returns
 * the view itself only when its own id is ivGroup, so a ClassGroupView with any other id ignores
 * setIcon and onClear.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import lib.core.base.common.view.ext.loadImageUrl
import app.main.common.core.ui.extension.resetImage
import app.animation.setDebouncedClick as setDebouncedClickListener
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.loader.SmartImageView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.getScale

class ClassGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SmartImageView(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "ClassGroupView"
    }

    fun onClear() {
        val ivGroup = findViewById<ClassGroupView>(R.id.ivGroup)
        ivGroup?.run {
            resetImage()
        }
        LogDelegator.i(TAG, "${this}.onClear 133: $id")
    }

    fun setIcon(imageUrl: String?) {
        val ivGroup = findViewById<ClassGroupView>(R.id.ivGroup)
        ivGroup?.run {
            val builder = CircleOptions.newBuilder()
            val scale = getScale()
            // corner radius of 4 scaled by screen density and the UI scale
            builder.a = AppUtils.dpToPx(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 4, scale, 0.5f).toInt()
            // The placeholder matches the one in ClassGroupInfoView, so both icons show the same
            // image until the URL loads.
            loadImageUrl(
                imageUrl, R.drawable.ecp_class_management_impl_ic_group_placeholder,
                options = builder.a()
            )
        }
    }

    fun setOnClick(callback: View.OnClickListener?) {
        // As in ClassGroupInfoView, a null callback still installs the debounced listener, which
        // then ignores clicks.
        setDebouncedClickListener(100L) { callback?.onClick(it) }
    }
}
