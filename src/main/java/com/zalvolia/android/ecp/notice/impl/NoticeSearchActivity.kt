/*
 * Hosts the notice search screen: it inflates the binding, sets up the tabbed pager, then wires
 * the search box to SearchTextWatcher, SearchKeyListener and ListPageChangeCallback, which reach
 * back into this activity's binding and fragment manager. Typing searches the visible page, and
 * changing page repeats the query there.
 */
package com.zalvolia.android.ecp.notice.impl

import android.os.Bundle
import app.support.utils.AppUtils
import app.notice.listener.SearchKeyListener
import app.notice.binding.NoticeSearchBinding
import app.statusbar.StatusBarUtil
import app.animation.setDebouncedClick
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import com.zalvolia.android.ecp.monitor.api.reportEventOrDefault
import com.zalvolia.android.ecp.ui.getScale
import org.json.JSONObject

class NoticeSearchActivity : BaseNoticeActivity() {
    companion object {
        const val DEFAULT_ID = 0
    }

    lateinit var binding: NoticeSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The lateinit binding must be assigned before anything below, since every helper built
        // here reads it.
        binding = NoticeSearchBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        setupViewPager(binding.viewPager, binding.tabLayout, binding.filterLayout, true)
        val scale = getScale()
        // The top margin is derived from display density, the UI scale and fixed constants, then
        // truncated to whole pixels.
        StatusBarUtil.applyStatusBarMargin(
            binding.searchBar,
            AppUtils.multiplyAdd(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 8, scale, 0.5f).toInt()
        )

        binding.searchEditText.addTextChangedListener(SearchTextWatcher(binding, this))
        binding.cancelText.setDebouncedClick {
            finish()
        }

        binding.searchEditText.requestFocus()
        binding.searchEditText.setOnKeyListener(SearchKeyListener(this))
        binding.viewPager.registerOnPageChangeCallback(ListPageChangeCallback(binding, this))
        // The page-entry event is reported on every onCreate, so a recreated activity reports it
        // again.
        EcpTrackDelegate.reportEventOrDefault(
            "predefine_enterpage",
            JSONObject().apply {
                put("event_page", "\u516c\u544a\u5217\u8868\u9875")
                put("url", "//applink.example/announcement/search")
                put("referrer", "//applink.example/announcement/open")
            }
        )
    }

    override fun onStop() {
        super.onStop()
        // A pre-draw pass is forced only when the optimizer has a context, and runCatching
        // discards any exception it throws.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            kotlin.runCatching {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            }
        }
    }

}
