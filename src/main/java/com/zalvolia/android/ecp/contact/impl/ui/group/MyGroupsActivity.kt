/*
 * Builds a two-tab screen of groups. Each TabItem pairs a label with a GroupRoleOption, and the
 * same array feeds both the pager adapter that makes the pages and the configurator that titles
 * the tabs, so the two stay in the same order.
 */
package com.zalvolia.android.ecp.contact.impl.ui.group

import android.os.Bundle
import app.contact.binding.ContactMyGroupsBinding
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.model.GroupRoleOption
import com.google.android.material.tabs.TabLayoutMediator
import contact.groups.GroupTabBoldListener
import contact.groups.GroupsPagerAdapter
import contact.groups.MyGroupsTabConfigurator

class MyGroupsActivity : BaseActivity() {

    private lateinit var binding: ContactMyGroupsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactMyGroupsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs after binding is assigned, because setupTabs reads its views.
        setupTabs()
    }

    private fun setupTabs() {
        // Tab 配置逻辑
        val tabItems = arrayOf(
            TabItem(com.zalvolia.android.ecp.ui.extension.getString(R.string.my_groups_all), GroupRoleOption.DefaultALL),
            TabItem(com.zalvolia.android.ecp.ui.extension.getString(R.string.my_groups_mine), GroupRoleOption.OnlyOwner)
        )
        binding.viewPager.adapter = GroupsPagerAdapter(tabItems, this)
        binding.tabLayout.addOnTabSelectedListener(GroupTabBoldListener())
        // attach() comes after the adapter is set, since TabLayoutMediator throws
        // IllegalStateException when the ViewPager2 has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager,MyGroupsTabConfigurator(tabItems)).attach()
    }

    class TabItem(val name: String, val groupType: GroupRoleOption)

    companion object {
        /**
         * Index 0 matches the first entry of tabItems, the all-groups tab.
         */
        const val defaultIndex = 0
    }
}
