/*
 * Shows a member list with a search box that can cover it, both held in R.id.container. onCreate
 * sets the binding first, then wires the search input, installs the list fragment and starts
 * following the view model's title. Typing opens a search fragment on the back stack with the
 * first keyword as an argument. Later keystrokes go to the view model instead.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils
import app.contact.binding.MembersBinding
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.search.SearchFragment
import kotlinx.coroutines.launch

class MembersActivity : BaseActivity() {
    private val viewModel by viewModels<MembersActivityViewModel>()
    private lateinit var binding: MembersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MembersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initListeners()
        initFragments()
        initData()
    }

    private fun initListeners() {
        // Blank input leaves the search page; otherwise open it or update the running search.
        binding.searchInputView.doAfterTextChanged { text ->
            if (text.isNullOrBlank()) {
                val fragment = supportFragmentManager.findFragmentById(R.id.container)
                if (fragment is SearchFragment) {
                    supportFragmentManager.popBackStack()
                }
            } else {
                // The container holds either the member list or the search fragment, so this check
                // picks between updating a search and starting one.
                val fragment = supportFragmentManager.findFragmentById(R.id.container)
                if (fragment is SearchFragment) {
                    viewModel.onSearchText(text.toString())
                } else {
                    // Only the first non-blank text travels as the "keyword" argument; any text
                    // after that reaches the search through viewModel.onSearchText.
                    ClassManagementUtils.replaceFragment(this, R.id.container, SearchFragment().apply {
                        arguments = bundleOf("keyword" to text.toString())
                    }, true)
                }
            }
        }
    }

    private fun initFragments() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        // After recreation the fragment manager restores the earlier fragment, so returning here
        // avoids stacking a second list on top of it.
        if (fragment != null) {
            return
        }
        // The !! throws if the starting intent carries no MembersLoader under
        // "key_members_loader".
        val membersLoader = intent.getParcelableExtra<MembersLoader>("key_members_loader")!!
        ClassManagementUtils.replaceFragment(this, R.id.container, InstitutionMembersFragment().apply {
            setMembersLoader(membersLoader)
        })
    }

    private fun initData() {
        val searchQueryFlow = viewModel.titleFlow
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts from the flow on the next start, so the
            // title is never set while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchQueryFlow.collect {
                    binding.titleBar.setTitle(it)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Flush pending pre-draw callbacks so a stopped enter transition does not crash later.
        EnterTransitionCrashOptimizer.getContext()?.run {
            // Any Throwable from the dispatch is swallowed, so onStop always finishes.
            try {
                window?.decorView?.viewTreeObserver?.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }
}
