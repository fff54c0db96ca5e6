/*
 * Shows a home-page notice card with a header link and three fixed text rows, filled from the
 * announcement list passed to setNoticeList. setNoticeList forwards to showNotice, which keeps at
 * most the first three announcements. For each kept announcement, showNotice sets a row's title
 * and click handler and makes the row visible, then hides the unused rows. Tapping the header
 * opens the announcement route and reports a click event. Tapping a row opens that announcement's
 * detail web page, adding a withdraw action only for PostMe or ThisOrg tags.
 */
package com.zalvolia.android.ecp.home.modelview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.animation.gone
import app.animation.visible
import app.animation.openWebPage
import app.animation.setDebouncedClick
import app.support.utils.AppUtils
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.Announcement
import com.zalvolia.android.ecp.model.AnnouncementTag
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import com.zalvolia.android.ecp.notice.api.NoticeConfigLoader
import com.zalvolia.android.webview.api.AnnouncementExtra
import com.zalvolia.android.webview.api.WebItemData
import com.zalvolia.android.ecp.monitor.api.reportEventOrDefault
import org.json.JSONObject
import java.util.LinkedList

class HomeCardNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Rows in display order; showNotice indexes this list by announcement position, so the three
     * rows added in init must be present before setNoticeList is called.
     */
    private var itemList = LinkedList<TextView>()

    /**
     * The slice of the latest input that is currently shown, taken with subList from the caller's
     * list.
     */
    private var announcements = emptyList<Announcement>()


    companion object {
        const val TAG = "HomeCardNoticeView"
    }

    init {
        inflate(context, R.layout.app_notice_home_card, this)
        orientation = VERTICAL

        // Navigation happens first, then a click event is reported with page, module and button
        // names.
        findViewById<TextView>(R.id.titleMore).setDebouncedClick {
            SmartRouter.buildRoute(context, "//applink-ecp.byted.edu/announcement/open")
                .open()

            EcpTrackDelegate.reportEventOrDefault("click_button", JSONObject().apply {
                put("event_page", "首页")
                put("module_name", "公告")
                put("button_name", "更多")
            })
        }

        // The order of insertion decides which row shows which announcement: index 0 shows the
        // first.
        itemList.add(findViewById(R.id.tvFirst))
        itemList.add(findViewById(R.id.tvSec))
        itemList.add(findViewById(R.id.tvThird))
    }

    /**
     * 处理主页里的公告
     */
    private fun showNotice(noticeList: List<Announcement>) {
        // 数量显示
        announcements = noticeList.subList(
            0,
            if (noticeList.size <= 3) {
                // This makes the end index min(size, 3): two notices keep both, and an empty list
                // gives subList(0, 0), so the loop below does nothing and all three rows are
                // hidden.
                if (noticeList.isNotEmpty()) noticeList.size else 0
            } else {
                // With five notices, only indices 0 to 2 are kept.
                3
            }
        )

        // 内容处理
        for ((currentIndex, v) in announcements.withIndex()) {
            // The index is always below 3 here because the slice is capped, so it stays inside
            // itemList.
            itemList[currentIndex].text = v.title

            // The listener is replaced on each call, so a reused row opens the announcement it
            // currently shows (v is captured).
            itemList[currentIndex].setOnClickListener {
                val webItems = ArrayList<WebItemData>()
                // The withdraw action carries the announcement ID and the role label read when the
                // row is tapped.
                if (v.announcementTag == AnnouncementTag.PostMe.value
                    || v.announcementTag == AnnouncementTag.ThisOrg.value
                ) {
                    webItems.add(
                        WebItemData(
                            0,
                            null,
                            "撤回",
                            R.drawable.ic_action_withdraw,
                            AnnouncementExtra(
                                v.announcementID,
                                NoticeConfigLoader.getRoleLabel()
                            )
                        )
                    )
                }

                // The detail path is built from a prefix, the ID converted to Long, and a source
                // suffix.
                context?.openWebPage(
                    AppUtils.appendLongString(
                        AppUtils.newBuilderWithString("/m/billboard/detail?id="),
                        v.announcementID.toLong(),
                        "&source=//app_home"
                    ),
                    items = webItems
                )
            }

            // A row hidden by an earlier call with fewer notices is shown again here.
            itemList[currentIndex].visible()
        }

        // 隐藏不需要显示的textView
        for (currentIndex in announcements.size until itemList.size) {
            // Rows from the slice size onward are hidden: one notice hides rows 1 and 2, and three
            // notices hide none.
            itemList[currentIndex].gone()
        }
    }

    fun setNoticeList(noticeList: List<Announcement>) = showNotice(noticeList)
}
