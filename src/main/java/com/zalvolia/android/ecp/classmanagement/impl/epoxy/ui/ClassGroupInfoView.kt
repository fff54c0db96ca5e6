/*
 * Shows one class-group row: an icon, a name, a member count, a group-type tag and a selection
 * mark for delete mode. Each setter looks up its child view by id at call time and does nothing
 * when that child is absent, so the setters can run in any order and be called again. Nullable
 * arguments fall back to a hidden or unselected state, so a reused row can be rebound without
 * leftovers from its previous group. onClear resets the icon image and logs the view and its id.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.classmanagement.state.RichTextName
import lib.core.base.common.view.ext.loadImageUrl
import app.main.common.core.ui.extension.resetImage
import app.animation.setDebouncedClick as setDebouncedClickListener
import app.animation.setGone
import app.animation.setVisible
import app.animation.setVisibleOrGone
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.loader.SmartImageView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.model.GroupType
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.getScale

class ClassGroupInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "ClassGroupInfoView"
    }

    var classGroupInfo: ConversationCoreInfo? = null

    fun onClear() {
        val ivIcon = findViewById<SmartImageView>(R.id.ivIcon)
        // The icon is looked up again here rather than cached, so this still works if the row was
        // reused.
        ivIcon?.run {
            resetImage()
        }
        LogDelegator.i(TAG, "${this}.onClear 133: $id")
    }

    fun setIcon(imageUrl: String?) {
        val ivIcon = findViewById<SmartImageView>(R.id.ivIcon)
        ivIcon?.run {
            val builder = CircleOptions.newBuilder()
            val scale = getScale()
            // corner radius of 8 scaled by screen density and the UI scale
            builder.a = AppUtils.dpToPx(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 8, scale, 0.5f).toInt()
            // The group placeholder drawable goes with the URL, and the built options carry the
            // rounded corner computed above.
            loadImageUrl(
                imageUrl, R.drawable.ecp_class_management_impl_ic_group_placeholder,
                options = builder.a()
            )
        }
    }

    fun setMemberCount(memberCount: Long?) {
        val tvMemberCnt = findViewById<AppCompatTextView>(R.id.tvMemberCnt)
        // A null count gives an empty string, while 0 still produces formatted text, so only null
        // empties the label.
        tvMemberCnt?.text =
            memberCount?.let { getString(R.string.ecp_class_management_impl_class_group_member_count, it) }
                .orEmpty()
        // Visibility follows the text just set. For memberCount 12 the formatted string is
        // non-empty and the label shows. For null the text is empty and the label is set to gone.
        findViewById<AppCompatTextView>(R.id.tvMemberCnt)?.run {
            setVisibleOrGone(
                this@ClassGroupInfoView.findViewById<AppCompatTextView>(R.id.tvMemberCnt)?.text?.isNotEmpty() == true
            )
        }
    }

    fun setNeedDelete(needDelete: Boolean?) {
        val ivSelected = findViewById<ImageView>(R.id.ivSelected)
        // Only true selects the checked drawable; false and null both show the unselected one.
        // This sets only the background, while setShowDelete controls whether the same view is
        // visible at all.
        ivSelected?.setBackgroundResource(if (needDelete == true) {
            R.drawable.ecp_class_management_impl_ic_class_group_selected
        } else {
            R.drawable.ecp_class_management_impl_ic_class_group_unselected
        })
    }

    fun setOnClick(callback: View.OnClickListener?) {
        // The listener is installed even when callback is null, and clicks then reach the debounce
        // wrapper and do nothing.
        setDebouncedClickListener(100L) { callback?.onClick(it) }
    }

    fun setShowDelete(showDelete: Boolean?) {
        val ivSelected = findViewById<ImageView>(R.id.ivSelected)
        // Null counts as false, so the mark stays hidden unless the caller passes true.
        ivSelected?.run { setVisibleOrGone(showDelete == true) }
    }

    fun setTag(groupType: Int?) {
        // groupType is compared with the raw int values of GroupType. Any other value, including
        // null, hides the tag.
        when (groupType) {
            GroupType.TeacherStudent.value -> {
                findViewById<AppCompatTextView>(R.id.tvTag)?.run {
                    // Each visible branch reapplies visibility, text, colour and background, so
                    // switching a reused row between the two types leaves none of the previous
                    // style behind.
                    setVisible()
                }
                findViewById<AppCompatTextView>(R.id.tvTag)?.text =
                    getString(R.string.ecp_class_management_impl_class_group_teacher_student_tag)
                findViewById<AppCompatTextView>(R.id.tvTag)?.setTextColor(
                    getColor(R.color.ecp_common_notice_7)
                )
                findViewById<AppCompatTextView>(R.id.tvTag)?.setBackgroundResource(
                    R.drawable.ecp_class_management_impl_bg_class_group_tag_teacher_student
                )
            }
            GroupType.HomeSchool.value -> {
                findViewById<AppCompatTextView>(R.id.tvTag)?.run {
                    setVisible()
                }
                findViewById<AppCompatTextView>(R.id.tvTag)?.text =
                    getString(R.string.ecp_class_management_impl_class_group_home_school_tag)
                findViewById<AppCompatTextView>(R.id.tvTag)?.setTextColor(
                    getColor(R.color.ecp_common_success_7)
                )
                findViewById<AppCompatTextView>(R.id.tvTag)?.setBackgroundResource(
                    R.drawable.ecp_class_management_impl_bg_class_group_tag_home_school
                )
            }
            else -> {
                // Hiding the tag here matters when a row is rebound: a row that last showed a tag
                // would otherwise keep it.
                findViewById<AppCompatTextView>(R.id.tvTag)?.run {
                    setGone()
                }
            }
        }
    }

    fun setTitle(richText: RichTextName) {
        // The result of highlightSearchKey is assigned directly, so any spans it returns stay on
        // the TextView.
        findViewById<TextView>(R.id.tvName)?.text = richText.highlightSearchKey()
    }
}
