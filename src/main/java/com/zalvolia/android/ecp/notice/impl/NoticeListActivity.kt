/*
 * Shows the announcement list screen. It inflates the layout and passes the pager, tab and filter
 * views to setupViewPager with false. It then wires the title bar's back and right-text actions
 * and reports a page-enter event.
 */
package com.zalvolia.android.ecp.notice.impl

import android.os.Bundle
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import com.zalvolia.android.ecp.monitor.api.reportEventOrDefault
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar
import com.zalvolia.android.ecp.ui.widget.EcpTabLayout
import org.json.JSONObject

class NoticeListActivity : BaseNoticeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_notice_activity_notice_list)

        // These lookups must run after setContentView, or the views are not yet in the hierarchy.
        val viewPager = findViewById<ViewPager2>(R.id.notice_viewPager2)
        val tabLayout = findViewById<EcpTabLayout>(R.id.tabLayout)
        val filterLayout = findViewById<LinearLayout>(R.id.filterLayout)
        setupViewPager(viewPager, tabLayout, filterLayout, false)

        // 设置titlebar
        val titleBar = findViewById<EcpCommonTitleBar>(R.id.titleBar)
        titleBar.setListener(object : EcpCommonTitleBar.TitleBarListener {
            override fun onBackClick() {
                finish()
            }

            // Tapping the title intentionally does nothing.
            override fun onTitleClick() {
            }

            override fun onRightTextClick() {
                // The right-hand text opens the announcement search route from this activity.
                SmartRouter.buildRoute(this@NoticeListActivity, "//applink-ecp.byted.edu/announcement/search").open()
            }
        })

        // Reported on every onCreate, so recreating the activity reports another page entry.
        EcpTrackDelegate.reportEventOrDefault(
            "predefine_enterpage", JSONObject().apply {
                put("event_page", "公告列表页")
                put("url", "//applink-ecp.byted.edu/announcement/open")
                // The referrer is fixed to the home page, whatever screen actually opened this
                // one.
                put("referrer", "//app_home")
            }
        )
    }
}
