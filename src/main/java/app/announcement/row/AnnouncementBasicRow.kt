/*
 * Binds one announcement into a notice row of an Epoxy list. The title and the tag-stripped body
 * show with the first match of keyword colored. An org-type badge and a publisher tag are shown or
 * hidden, and both get rounded corners. Author and organization text and the publish time are then
 * filled in. The caller sets announcement, keyword and clickListener before bind runs, and bind
 * dereferences announcement with !!, so a null announcement throws.
 */
package app.announcement.row

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.animation.UiUtils
import app.notice.binding.NoticeRowBinding
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.account.api.ICommonUserInfoDelegator
import com.zalvolia.android.ecp.model.Announcement
import com.zalvolia.android.ecp.model.AnnouncementOrgType
import com.zalvolia.android.ecp.model.AnnouncementTag
import com.zalvolia.android.ecp.ui.ExDateUtil
import com.zalvolia.android.ecp.ui.UIUtil
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getString

abstract class AnnouncementBasicRow : EpoxyModelWithHolder<AnnouncementBasicRow.AnnouncementRowHolder>() {
    // 公告
    var announcement: Announcement? = null
    // 关键词，匹配到时高亮显示
    var keyword: String? = null
    var clickListener: View.OnClickListener? = null

    /**
     * Holds the row's view binding, which bindView creates; the lateinit binding must be set there
     * before bind reads it.
     */
    class AnnouncementRowHolder : EpoxyHolder() {
        override fun bindView(itemView: View) {
            binding = NoticeRowBinding.bind(itemView)
        }

        lateinit var binding: NoticeRowBinding
    }

    @SuppressLint("SetTextI18n")
    override fun bind(holder: AnnouncementRowHolder) {
        val binding = holder.binding
        // 标题
        binding.titleText.highlightKeyword(announcement!!.title)
        // 这里富文本需要去掉所有tag
        var rawText = announcement?.rawText
        // A null or empty body passes through unchanged, and highlightKeyword then sets that value
        // as the text.
        rawText = if (rawText.isNullOrEmpty()) {
            rawText
        } else {
            // The first pass deletes every angle-bracket tag, and the second deletes tabs and
            // carriage returns, so "<b>A</b>\tB\r" becomes "AB".
            rawText.replace("</?[^>]+>".toRegex(), "").replace("<a>\\s*|\t|\r|\n</a>".toRegex(),"")
        }
        binding.subtitle.highlightKeyword(rawText)

        // Views are reused, so every branch sets the badge's visibility explicitly; a null or
        // unmatched org type hides it.
        when(announcement?.announcementOrgType) {
            AnnouncementOrgType.School.value -> {
                UiUtils.setVisible(binding.notice)
                binding.notice.setText(R.string.app_notice_school)
                binding.notice.setBackgroundColor(getColor(R.color.app_notice_school_bg))
                binding.notice.setTextColor(getColor(R.color.app_notice_school_tv))
            }
            AnnouncementOrgType.Government.value -> {
                UiUtils.setVisible(binding.notice)
                binding.notice.setText(R.string.app_notice_gov)
                binding.notice.setBackgroundColor(getColor(R.color.app_notice_gov_bg))
                binding.notice.setTextColor(getColor(R.color.app_notice_gov_tv))
            }
            else -> {
                UiUtils.setGone(binding.notice)
            }
        }
        // 本人发布
        if (announcement?.owner?.userID == IAccountInfoDelegator.getPassportUserId() &&
            announcement?.owner?.memberType == ICommonUserInfoDelegator.currentMemberType() &&
            announcement?.owner?.orgType == ICommonUserInfoDelegator.currentOrgType() &&
            announcement?.owner?.organization?.iD == ICommonUserInfoDelegator.currentOrgId().toString()) {
            // Reached only when user ID, member type, org type and org ID (compared as a string)
            // all match the current account; otherwise the ThisOrg tag is shown, or else the tag
            // is hidden.
            UiUtils.setVisible(binding.publishTag)
            binding.publishTag.text = getString(R.string.app_notice_my_tag)
            binding.publishTag.setBackgroundColor(getColor(R.color.app_notice_mine_bg))
            binding.publishTag.setTextColor(getColor(R.color.ecp_common_warning_7))
        } else {
            if (announcement?.announcementTag == AnnouncementTag.ThisOrg.value) {
                UiUtils.setVisible(binding.publishTag)
                binding.publishTag.text = getString(R.string.app_notice_org_tag)
                binding.publishTag.setBackgroundColor(getColor(R.color.app_notice_org_bg))
                binding.publishTag.setTextColor(getColor(R.color.app_notice_org_tv))
            } else {
                UiUtils.setGone(binding.publishTag)
            }
        }
        // 圆角
        UIUtil.clipToRoundRect(binding.publishTag, (AppConfigDelegate.getContext().resources.displayMetrics.density * 3F * getScale() + .5f).toInt())
        // Both views get the same radius, density × 3 × scale rounded to the nearest integer;
        // density 2.0 at scale 1 gives 6.5, so 6.
        UIUtil.clipToRoundRect(binding.notice, (AppConfigDelegate.getContext().resources.displayMetrics.density * 3F * getScale() + .5f).toInt())
        // 作者+机构
        val author = announcement?.author
        val org = announcement?.owner?.organization?.name
        if (author.isNullOrEmpty()) {
            binding.publishPeople.text = "$org"
        } else if (org.isNullOrEmpty()) {
            binding.publishPeople.text = "$author"
        } else {
            val spannable = SpannableString("$org | $author")
            val colorSpan = ForegroundColorSpan(getColor(R.color.ecp_common_border_2))
            // The span covers exactly the " | " separator: for org "AB" it runs from 2 to 5,
            // greying the separator between org and author.
            spannable.setSpan(colorSpan, org.length, org.length+3,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.publishPeople.text = spannable
        }

        // 发布时间
        binding.publishTime.text = announcement?.updateAt?.times(1000)?.let {
            ExDateUtil.getDate(it)
        }
        // Set on every bind, so a null listener clears the one left by a previous binding of this
        // view.
        binding.root.setOnClickListener(clickListener)
    }

    /**
     * Colors only the first case-sensitive occurrence; for source "notice board" and keyword
     * "board", index is 7 and the span covers 7 to 12.
     */
    fun TextView.highlightKeyword(source: String?) {
        val kw = keyword
        if (kw.isNullOrEmpty() || source.isNullOrEmpty() || !source.contains(kw)) {
            text = source
        } else {
            val spannable = SpannableString(source)
            val colorSpan = ForegroundColorSpan(getColor(R.color.ecp_common_primary_6))
            val index = source.indexOf(kw)
            spannable.setSpan(
                colorSpan, index, index + kw.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            text = spannable
        }
    }

    /**
     * The layout whose views NoticeRowBinding binds.
     */
    override fun getDefaultLayout(): Int {
        return R.layout.app_notice_list_basic_row
    }
}
