package com.zalvolia.android.ecp.main.frame.impl

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import app.frame.viewmodel.creategroup.MainFrameViewPagerData
import app.main.frame.tabs.TabPageSpecs
import app.animation.UiUtils.runSafelyDefault

/*
主页viewPager2数据配置
*/
class ViewPagerDataRunnable(
    private val mainFrameViewPagerData: MainFrameViewPagerData,
    private val activity: MainActivity
) : Runnable {
    override fun run() {
        // The page index is looked up by currentSelectNavId in the same navigationBarModelList
        // that was submitted to the adapter.
        val itemIndex = IMApi.IMApiHelper.indexOfName(
            mainFrameViewPagerData.navigationBarModelList,
            mainFrameViewPagerData.currentSelectNavId
        )
        val binding = activity.activityMainBinding
        // Passing false jumps to the page without a smooth scroll.
        binding.viewPager.setCurrentItem(itemIndex, false)

        val homeTitleView = binding.homeTitle
        // 处理topBar配置
        TabPageSpecs.run {
            // the title's items, its search icon among them, follow the tab's title info
            homeTitleView.configItems(getHomeTitleInfo(mainFrameViewPagerData.currentSelectNavId))
        }
        // the header band is the title's bar (bit 1): it goes with it
        binding.headerBg.visibility = homeTitleView.visibility

        // ic_main_bg stays as the fallback when the spec has no backgroundDrawable or the block
        // never assigns resId.
        var resId = R.drawable.ic_main_bg
        runSafelyDefault {
            val tabPageSpec = TabPageSpecs.getTabPageSpec(mainFrameViewPagerData.currentSelectNavId)
            resId = tabPageSpec.getBackgroundDrawable() ?: R.drawable.ic_main_bg
        }
        // 适配性内容换肤
        binding.headerBg.setBackgroundResource(resId)
    }
}
