package com.zalvolia.android.ecp.main.frame.impl

import androidx.core.view.isVisible
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import app.frame.viewmodel.creategroup.MainFrameViewPagerData
import app.main.frame.tabs.TabPageSpecs
import app.core.base.client.common.util.runSafelyDefault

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
        val itemIndex = IMApi.indexOfName(
            mainFrameViewPagerData.navigationBarModelList,
            mainFrameViewPagerData.currentSelectNavId
        )
        val binding = activity.activityMainBinding
        // Passing false jumps to the page without a smooth scroll.
        binding.mainViewPager.setCurrentItem(itemIndex, false)

        val homeTitleView = binding.topBar
        // 处理topBar配置
        TabPageSpecs.run {
            homeTitleView.configItems(getHomeTitleInfo(mainFrameViewPagerData.currentSelectNavId))

            // The search icon shows only when bit 0x20 of styleFlags is set.
            binding.ivSearch.isVisible =
                getHomeTitleInfo(mainFrameViewPagerData.currentSelectNavId)
                    .styleFlags and 0x20 != 0
        }

        // ic_main_bg stays as the fallback when the spec has no backgroundDrawable or the block
        // never assigns resId.
        var resId = R.drawable.ic_main_bg
        runSafelyDefault {
            val tabPageSpec = TabPageSpecs.getTabPageSpec(mainFrameViewPagerData.currentSelectNavId)
            resId = tabPageSpec.backgroundDrawable ?: R.drawable.ic_main_bg
        }
        // 适配性内容换肤
        binding.topBarGroup.setBackgroundResource(resId)
    }
}
