/*
 * Reacts to each edit of the search box. It toggles the clear button and the search icon, then
 * searches in the visible tab's fragment. Every other fragment is told to enter or quit fake
 * loading with the same key. Each fragment in the activity's fragment manager is cast to
 * AllTypeSearchFragment.
 */
package com.zalvolia.android.ecp.search.impl

import android.text.Editable
import android.text.TextWatcher
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import app.animation.setInvisible
import app.animation.setVisible
import search.ui.binding.SearchActivityViewBinding

/**
 * 监听children
 */
class SearchTextWatcher(
    private val binding: SearchActivityViewBinding,
    private val activity: SearchActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(s), this, null, false, 13920).isSupported) {
            return
        }
        // The key is trimmed, but the emptiness test below uses the raw text. For example, "  "
        // shows the clear button yet searches with the key "".
        val key = s.toString().trim()
        //1、判断输入区域
        if (s.toString().isEmpty()) {
            binding.inputDeleteInput.setInvisible()
            binding.inputLogo.setImageResource(R.drawable.icon_un_search)
        } else {
            binding.inputDeleteInput.setVisible()
            binding.inputLogo.setImageResource(R.drawable.icon_search)
        }
        // The visible fragment is found by the tag "f" plus the pager's current index, for example
        // "f2" on the third tab. The cast throws if no fragment has that tag.
        val alSearchFragment = activity.supportFragmentManager
            .findFragmentByTag("f" + binding.viewPager2.currentItem) as AllTypeSearchFragment
        //2、其他tab进入或退出假加载，当前tab执行搜索
        for (childs in (activity.supportFragmentManager.fragments)) {
            if (childs != alSearchFragment) {
                val fragment = childs as AllTypeSearchFragment
                // A supported patch skips only this fragment, and the loop continues.
                if (PatchProxy.proxy(arrayOf<Any?>(key), fragment, null, false, 13909).isSupported) {
                    continue
                }
                //拿到对应的fragmentViewModel
                val searchListViewModel = fragment.searchListViewModel
                searchListViewModel.enterOrQuitFakeLoading(key)
            }
        }
        // Only the current tab runs a real search, and it does so after the other tabs have been
        // updated.
        alSearchFragment.search(key)
    }
}
