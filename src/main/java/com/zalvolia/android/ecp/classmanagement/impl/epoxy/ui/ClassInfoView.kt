/*
 * Renders one class card for a list: it fills text rows from plain strings, loads a circular icon
 * and shows or hides a row of action entries. It also forwards taps on the card and on three of
 * its entries to listeners supplied by the caller. Every setter looks up its child by id on each
 * call and does nothing when that id is absent from the inflated layout, so callers may invoke
 * setters in any order. The text setters share one pattern: the view is shown or hidden from a
 * null-or-blank test, while the text is assigned either way.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.loader.SmartImageView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.ui.getScale
import app.classmanagement.epoxy.FunctionOption
import lib.core.base.common.view.ext.clearImage
import lib.core.base.common.view.ext.loadImageUrl
import lib.core.base.common.view.ext.setBottomMargin
import app.animation.setDebouncedClick as setDebouncedClickListener
import app.animation.setGone
import app.animation.setVisible
import app.animation.setVisibleOrGone
import app.shared.util.helpers.DisplayHelper
import kotlin.math.min

/**
 * Holds no layout of its own in the shown code; the child ids used below must come from a layout
 * inflated into it elsewhere.
 */
class ClassInfoView @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

        companion object {
        const val TAG = "ClassInfoView"
    }

        var classInfo: ManagementClass? = null
    /**
     * Clears the image on ivIcon, which setIcon loads, and logs this view's id so the clear can be
     * matched to a card in the logs.
     */
    fun onClear() {
            findViewById<SmartImageView>(R.id.ivIcon)?.let {
                it.clearImage()
            }
            LogDelegator.i(TAG,"${this}.onClear 133: $id")
    }

        /**
         * A null option is handled the same as isShow false: line, tvMessage, divide, tvSurvey,
         * divide2 and tvAdd are all hidden.
         */
        fun setFunctionOption(option: FunctionOption?) {
            if (option != null && option.isShow) {
                findViewById<View>(R.id.line)?.let {
                    it.setVisible()
                }
                findViewById<AppCompatTextView>(R.id.tvMessage)?.let {
                    it.setVisible()
                }
                findViewById<View>(R.id.divide)?.let {
                    it.setVisible()
                }
                findViewById<AppCompatTextView>(R.id.tvSurvey)?.let {
                    it.setVisible()
                }
                // tvAdd and its divider divide2 are toggled as a pair, and only while the whole
                // action row is shown.
                if (option.isShowAddMember){
                    findViewById<View>(R.id.divide2)?.let {
                        it.setVisible()
                    }
                    findViewById<AppCompatTextView>(R.id.tvAdd)?.let {
                        it.setVisible()
                    }
                }else {
                    findViewById<View>(R.id.divide2)?.let {
                        it.setGone()
                    }
                    findViewById<AppCompatTextView>(R.id.tvAdd)?.let {
                        it.setGone()
                    }
                }
                //图片适配
                findViewById<SmartImageView>(R.id.ivIcon)?.let {
                    // With the action row visible the icon sits on a smaller scaled bottom margin
                    // (18) than when the row is hidden (24), so the icon spacing follows the row's
                    // visibility.
                    it.setBottomMargin(DisplayHelper.scaleDimension(DisplayHelper.getDisplayMetrics(AppConfigDelegate).density, 18, getScale(), 0.5f).toInt())
                }
            }else {
                findViewById<View>(R.id.line)?.let {
                    it.setGone()
                }
                findViewById<AppCompatTextView>(R.id.tvMessage)?.let {
                    it.setGone()
                }
                findViewById<View>(R.id.divide)?.let {
                    it.setGone()
                }
                findViewById<AppCompatTextView>(R.id.tvSurvey)?.let {
                    it.setGone()
                }
                findViewById<View>(R.id.divide2)?.let {
                    it.setGone()
                }
                findViewById<AppCompatTextView>(R.id.tvAdd)?.let {
                    it.setGone()
                }
                //图片适配
                findViewById<SmartImageView>(R.id.ivIcon)?.let {
                    it.setBottomMargin(DisplayHelper.scaleDimension(DisplayHelper.getDisplayMetrics(AppConfigDelegate).density, 24, getScale(), 0.5f).toInt())
                }
            }
        }

        /**
         * A blank grade such as "  " hides tvGrade, but the blank text is still assigned.
         */
        fun setGrade(grade: String?) {
            findViewById<AppCompatTextView>(R.id.tvGrade)?.let {
                it.setVisibleOrGone(grade != null && grade.isNotBlank())
            }
            findViewById<TextView>(R.id.tvGrade)?.let {
                it.text = grade
            }
        }

        /**
         * A null or failed URL leaves the loader to show the placeholder drawable; the corner
         * value passed in the options is scaled with the same density and scale inputs as the
         * bottom margins.
         */
        fun setIcon(imageUrl: String?) {
            LogDelegator.i(TAG,"${this}.setIcon: $imageUrl")
            findViewById<SmartImageView>(R.id.ivIcon)?.let {
                it.loadImageUrl(
                    imageUrl,
                    R.drawable.ecp_class_management_impl_ic_class_placeholder,
                    options = CircleOptions.newBuilder().apply {
                        a = DisplayHelper.scaleDimension(DisplayHelper.getDisplayMetrics(AppConfigDelegate).density, 8, getScale(), 0.5f)
                    }.a()
                )
            }
        }

        /**
         * Same rule as setGrade, plus a log line with the value and its non-blank result; a null
         * job logs "null" for both.
         */
        fun setJob(job: String?) {
            findViewById<AppCompatTextView>(R.id.tvJob)?.let {
                it.setVisibleOrGone(job != null && job.isNotBlank())
            }
            LogDelegator.i("ClassInfoView","setJob: $job , ${job?.isNotBlank()}")
            findViewById<TextView>(R.id.tvJob)?.let {
                it.text = job
            }
        }

        fun setMember(member: String?) {
            findViewById<AppCompatTextView>(R.id.tvMember)?.let {
                it.setVisibleOrGone(member != null && member.isNotBlank())
            }
            findViewById<TextView>(R.id.tvMember)?.let {
                it.text = member
            }
        }

        /**
         * Null hides tvNumber and leaves its old text in place, since the text is written only for
         * a non-null number.
         */
        fun setMessageNumber(number: Int?) {
            LogDelegator.i("ClassInfoView","setMessageNumber: $number ")
            findViewById<AppCompatTextView>(R.id.tvNumber)?.let {
                it.setVisibleOrGone(number != null)
            }
            if (number != null) {
                findViewById<TextView>(R.id.tvNumber)?.let {
                    // The count is capped at 999 for display: 1500 shows "999", 42 shows "42";
                    // negative values are not capped and pass through as they are.
                    it.text = min(number, 999).toString()
                }
            }
        }

        /**
         * A null callback still installs the debounced listener, so taps on tvAdd are taken but do
         * nothing.
         */
        fun setOnAddMemberClick(callback: View.OnClickListener?) {
            findViewById<AppCompatTextView>(R.id.tvAdd)?.let {
                it.setDebouncedClickListener(100L) { view ->
                    callback?.onClick(view)
                }
            }
        }

        /**
         * The whole card is the tap target here, while the other click setters attach to child
         * entries; all use the same 100 ms debounce.
         */
        fun setOnClick(callback: View.OnClickListener?) {
            this.setDebouncedClickListener(100L) { view ->
                callback?.onClick(view)
            }
        }

        /**
         * Attaches to tvMessage, so taps do nothing while setFunctionOption keeps that entry
         * hidden.
         */
        fun setOnNoticeClick(callback: View.OnClickListener?) {
            findViewById<AppCompatTextView>(R.id.tvMessage)?.let {
                it.setDebouncedClickListener(100L) { view ->
                    callback?.onClick(view)
                }
            }
        }

        fun setOnQuestionnaireClick(callback: View.OnClickListener?) {
            findViewById<AppCompatTextView>(R.id.tvSurvey)?.let {
                it.setDebouncedClickListener(100L) { view ->
                    callback?.onClick(view)
                }
            }
        }

        /**
         * setSubDivide, setSubDivide2 and setSubDivide3 each toggle one separator by id and do not
         * depend on one another.
         */
        fun setSubDivide(show: Boolean) {
            findViewById<View>(R.id.subDivide)?.let {
                it.setVisibleOrGone(show)
            }
        }

        fun setSubDivide2(show: Boolean) {
            findViewById<View>(R.id.subDivide2)?.let {
                it.setVisibleOrGone(show)
            }
        }

        fun setSubDivide3(show: Boolean) {
            findViewById<View>(R.id.subDivide3)?.let {
                it.setVisibleOrGone(show)
            }
        }

        /**
         * Same null-or-blank rule as setGrade, applied to tvSubject.
         */
        fun setSubject(subject: String?) {
            findViewById<AppCompatTextView>(R.id.tvSubject)?.let {
                it.setVisibleOrGone(subject != null && subject.isNotBlank())
            }
            findViewById<TextView>(R.id.tvSubject)?.let {
                it.text = subject
            }
        }

        /**
         * Unlike the other text setters, tvTitle is never hidden: null or blank only leaves the
         * title empty.
         */
        fun setTitle(title: String?) {
            findViewById<TextView>(R.id.tvTitle)?.let {
                it.text = title
            }
        }
}
