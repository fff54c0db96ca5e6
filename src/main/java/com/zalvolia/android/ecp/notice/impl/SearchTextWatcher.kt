/*
 * Runs a search on each edit of the search box: it swaps the input icon, passes the trimmed text
 * to the page shown in the pager and logs a search event.
 */
package com.zalvolia.android.ecp.notice.impl

import android.text.Editable
import android.text.TextWatcher
import app.notice.binding.NoticeSearchBinding
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import com.zalvolia.android.ecp.monitor.api.reportEventOrDefault
import com.zalvolia.android.ecp.notice.api.NoticeConfigLoader
import org.json.JSONObject

class SearchTextWatcher(
    private val binding: NoticeSearchBinding,
    private val activity: NoticeSearchActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString().trim()
        // The icon test uses the untrimmed text, so input of only spaces shows the active icon
        // while the search key is empty.
        if (s.toString().isEmpty()) {
            binding.inputLogo.setImageResource(R.drawable.icon_un_search)
        } else {
            binding.inputLogo.setImageResource(R.drawable.icon_search)
        }

        // 查找当前的Fragment并更新数据
        val currentFragment =
            activity.supportFragmentManager.findFragmentByTag("f${binding.viewPager.adapter!!.getItemId(binding.viewPager.currentItem)}")
        (currentFragment as NoticeListFragment).searchByKey(text)
        // This is logged on every edit, including deletions down to an empty key.
        EcpTrackDelegate.reportEventOrDefault(
            "submit_search",
            JSONObject().apply {
                put("event_page", "\u516c\u544a\u5217\u8868\u9875")
                put("key_word", text)
                // The role label is read from NoticeConfigLoader at the moment of reporting.
                put("role_notice_type", NoticeConfigLoader.getRoleLabel())
            }
        )
    }
}
