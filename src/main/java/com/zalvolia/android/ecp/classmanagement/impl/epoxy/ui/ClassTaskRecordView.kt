/*
 * Binds one task record row: each setter finds a child view by id, fills or hides it, and skips
 * silently if that child is absent. setTag picks a status label from sender or receiver status
 * codes depending on whether the tag is for a teacher. setTime turns a seconds timestamp into a
 * relative date string. Dates are bucketed with a GMT+8 calendar and printed through a new
 * SimpleDateFormat on each call. The classInfo, task and taskRecord fields are plain holders that
 * none of these setters read.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.ReceiverTaskRecord
import com.zalvolia.android.ecp.clazz.model.ReceiverTaskRecordStatus
import com.zalvolia.android.ecp.clazz.model.SenderTaskRecordStatus
import com.zalvolia.android.ecp.clazz.model.Task
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getDrawable
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.getScale
import app.ui.util.dimension.DimensionHelper
import app.classmanagement.epoxy.ReceiverCount
import app.classmanagement.epoxy.Tag
import app.animation.UiUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

open class ClassTaskRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "ClassTaskRecordView"
        private const val PATTERN_YEAR_DAY = "yyyy-MM-dd"
        private const val PATTERN_MONTH_DAY = "MM-dd"
        private const val PATTERN_HOUR = "HH:mm"
        /**
         * The Chinese characters are not pattern letters, so SimpleDateFormat copies them
         * literally in front of the HH:mm time.
         */
        private const val PATTERN_DAY_HOUR = "昨天HH:mm"
        private const val GMT_8 = "GMT+8"
    }
    var classInfo: ManagementClass? = null
    var task: Task? = null
    var taskRecord: ReceiverTaskRecord? = null

    /**
     * The calendar is fixed to GMT+8, so the year and day-of-year comparisons in setTime do not
     * depend on the device time zone.
     */
    private fun getCalendar(timeStamp: Long): Calendar =
            Calendar.getInstance(
                    TimeZone.getTimeZone(GMT_8),
                    Locale.CHINA
            ).apply {
                timeInMillis = timeStamp
            }

    /**
     * Formats the calendar's instant in Asia/Shanghai. A new formatter is made on every call, so
     * no SimpleDateFormat instance, which is not thread-safe, is shared between calls.
     */
    private fun Calendar.getDateFormat(pattern: String) = SimpleDateFormat(
            pattern,
            Locale.CHINA
    ).apply {
        timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    }.format(time)

    fun onClear() {
        LogDelegator.i(TAG, "$this.onClear 133: $id")
    }

    fun setContent(content: String?) {
        findViewById<AppCompatTextView>(R.id.tvContent)?.run {
            this.text = content
            // Null or empty content hides the view.
            UiUtils.setVisibleOrGone(this, !content.isNullOrEmpty())
        }
    }

    fun setName(name: String?) {
        findViewById<AppCompatTextView>(R.id.tvName)?.run {
            this@run.text = name
        }
    }

    fun setOnClick(callback: View.OnClickListener?) {
        UiUtils.setDebouncedClickListener(this, 100L) {
            callback?.run {
                onClick(it)
            }
        }
    }

    /**
     * This debounced listener sits on the more icon only, separate from the whole-row listener
     * that setOnClick installs.
     */
    fun setOnMoreClick(callback: View.OnClickListener?) {
        findViewById<AppCompatImageView>(R.id.ivMore)?.run {
            UiUtils.setDebouncedClickListener(this, 100L) {
                callback?.run {
                    onClick(it)
                }
            }
        }
    }

    fun setReceiverCount(receiverCount: ReceiverCount) {
        findViewById<AppCompatTextView>(R.id.tvCount)?.run {
            // setCompoundDrawables uses each drawable's bounds as they are, so the icon needs
            // setBounds before it can show. The text is assigned as a side effect while the
            // left-drawable argument is evaluated: the pending string with no icon, otherwise the
            // count beside a 16dp square icon.
            this.setCompoundDrawables(
                    if (receiverCount.isPending) {
                        this.text = getString(R.string.ecp_class_management_impl_class_detail_sub_task_status_pending)
                        null
                    } else {
                        // 16dp icon, sized in pixels with the UI scale
                        R.drawable.ecp_class_management_impl_ic_class_detail_sub_receiver.getDrawable().apply {
                            setBounds(
                                    0,
                                    0,
                                    DimensionHelper.toPixels(DimensionHelper.getDisplayMetrics(AppConfigDelegate).density, 16f, getScale(), 0.5f).toInt(),
                                    DimensionHelper.toPixels(DimensionHelper.getDisplayMetrics(AppConfigDelegate).density, 16f, getScale(), 0.5f).toInt()
                            )
                        }.also {
                            this.text = receiverCount.count
                        }
                    },
                    null,
                    null,
                    null
            )
        }
    }

    fun setTag(tag: Tag) {
        with(tag) {
            // Teachers are matched against sender status values, everyone else against receiver
            // status values.
            val inProgress = if (isTeacher) {
                SenderTaskRecordStatus.InProgress.value == status
            } else {
                ReceiverTaskRecordStatus.InProgress.value == status
            }
            val confirmed = if (isTeacher) {
                SenderTaskRecordStatus.AllConfirmed.value == status
            } else {
                ReceiverTaskRecordStatus.Confirmed.value == status
            }
            // Pending is only possible for teachers; a receiver status never produces it.
            val pending = isTeacher && SenderTaskRecordStatus.Pending.value == status
            findViewById<AppCompatTextView>(R.id.tvTag)?.run {
                // Branches are tested in order, so in progress wins over confirmed and confirmed
                // over pending if a status ever matched more than one. A status that matches none
                // hides the tag.
                when {
                    inProgress -> {
                        setText(getString(R.string.ecp_class_management_impl_class_detail_status_in_progress))
                        setTextColor(getColor(R.color.ecp_common_notice_7))
                        setBackgroundResource(R.drawable.ecp_class_management_impl_bg_class_detail_sub_tag_in_progress)
                        UiUtils.setVisible(this)
                    }
                    confirmed -> {
                        setText(getString(R.string.ecp_class_management_impl_class_detail_status_confirmed))
                        setTextColor(getColor(R.color.ecp_common_text_2))
                        setBackgroundResource(R.drawable.ecp_class_management_impl_bg_class_detail_sub_tag_confirmed)
                        UiUtils.setVisible(this)
                    }
                    pending -> {
                        setText(getString(R.string.ecp_class_management_impl_class_detail_status_pending))
                        setTextColor(getColor(R.color.ecp_common_warning_7))
                        setBackgroundResource(R.drawable.ecp_class_management_impl_bg_class_detail_sub_tag_pending)
                        UiUtils.setVisible(this)
                    }
                    else -> {
                        UiUtils.setGone(this)
                    }
                }
            }
        }
    }

    fun setTime(time: Long?) {
        findViewById<AppCompatTextView>(R.id.tvTime)?.run {
            // time is in seconds, hence the multiplication by 1000 before building the calendar; a
            // null time sets the text to null.
            this.text = time?.let {
                val receiveTaskCalendar = getCalendar(it * 1000)
                val currentCalendar = getCalendar(System.currentTimeMillis())
                when {

                    // Year is checked first, so a record from the last day of one year viewed on
                    // the first day of the next shows the full yyyy-MM-dd date. It never takes the
                    // yesterday form, because the day-of-year minus one test cannot span a year
                    // boundary.
                    receiveTaskCalendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR) -> {
                        // 非今年展示xxxx-xx-xx
                        receiveTaskCalendar.getDateFormat(PATTERN_YEAR_DAY)
                    }
                    // 同一年&同一天 展示小时:分钟（24小时制）
                    receiveTaskCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) && receiveTaskCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR) -> {
                        receiveTaskCalendar.getDateFormat(PATTERN_HOUR)
                    }
                    // 同一年&前一天 展示昨天小时:分钟（24小时制）
                    receiveTaskCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) && receiveTaskCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR) - 1 -> {
                        receiveTaskCalendar.getDateFormat(PATTERN_DAY_HOUR)
                    }
                    // 同一年&前两天或以上前 展示月-日
                    else -> {
                        receiveTaskCalendar.getDateFormat(PATTERN_MONTH_DAY)
                    }
                }
            }
        }
    }

    fun setTitle(title: String?) {
        findViewById<AppCompatTextView>(R.id.tvTitle)?.run {
            this.text = title
        }
    }

    /**
     * Only true shows tvTop; null hides it just like false.
     */
    fun setTop(top: Boolean?) {
        findViewById<AppCompatTextView>(R.id.tvTop)?.run {
            UiUtils.setVisibleOrGone(this, top == true)
        }
    }
}
