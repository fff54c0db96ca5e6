/*
 * Shows chat images and videos in a swiping pager, starting from the single model passed to start.
 * onCreate reads that model from the intent and configures the pager with a depth transformer, an
 * adapter and a page-change listener that all receive this activity. It then seeds models with the
 * current model and posts a request for the full media list on the event bus. mediaObserver is
 * registered forever on the preview event key before that request is posted, and is removed in
 * onDestroy. Most methods first ask PatchProxy and return early when it reports isSupported.
 */
package com.zalvolia.android.ecp.im.impl.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.im.ui.binding.ImPreviewBinding
import app.im.preview.PreViewObserver
import app.im.preview.PreViewPageChangeListener
import app.im.preview.PreViewPagerAdapter
import im.preview.event.PreViewEventData
import app.support.utils.AppUtils
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.basecomponent.viewbinding.BaseBindingActivity
import com.zalvolia.android.ecp.im.impl.preview.model.PreViewModel
import com.zalvolia.android.ecp.ui.getScale
import com.jeremyliao.liveeventbus.LiveEventBus
import widget.pager.transform.DepthPageTransformer

/**
 * 图片视频预览Activity
 *
 * 显示所有视频或图片
 *
 */
class PreViewActivity : BaseBindingActivity<ImPreviewBinding>() {
    /**
     * Model named in the launch intent; it is null when the extra is absent, and then models
     * starts empty.
     */
    var currentModel: PreViewModel? = null

    // 所有model集合
    var models: MutableList<PreViewModel> = mutableListOf()

    // 是否首次加载
    var firstLoad = true

    companion object {
        /**
         * Only returns early when the proxy reports isSupported; otherwise no activity is started.
         */
        fun start(context: Context, model: PreViewModel) {
            if (PatchProxy.proxy(arrayOf(context, model), this, null, false, 10464).isSupported) {
                return
            }

            val intent = Intent(context, PreViewActivity::class.java)
            // Stored as a parcelable extra under the same key onCreate reads, so the two keys must
            // stay equal.
            intent.putExtra("intent_cur_model", model)
            context.startActivity(intent)
        }
    }

    /**
     * 观察多媒体预览数据变化
     */
    val mediaObserver: Observer<PreViewEventData> = PreViewObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace is opened with true here and closed with false, both on the early return and
        // at the end of the method.
        ActivityAgent.onTrace("com.zalvolia.android.ecp.im.impl.preview.PreViewActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, null, false, 10470).isSupported) {
            ActivityAgent.onTrace("com.zalvolia.android.ecp.im.impl.preview.PreViewActivity", "onCreate", false)
            return
        }

        super.onCreate(savedInstanceState)
        // A missing extras bundle or missing key yields null, which skips seeding the pager below.
        currentModel = intent.extras?.getParcelable("intent_cur_model")
        if (!PatchProxy.proxy(arrayOf(), this, null, false, 10468).isSupported) {
            with(binding.viewPager) {
                // With state saving off, the pager does not restore its own page state when the
                // activity is recreated.
                isSaveEnabled = false
                offscreenPageLimit = 1
                // The pager's first child is its inner RecyclerView; turning off prefetch and the
                // view cache, together with an offscreen limit of 1, limits how many page views
                // are built and held beyond the visible one.
                if (getChildAt(0) != null && getChildAt(0) is RecyclerView) {
                    val recyclerView: RecyclerView = getChildAt(0) as RecyclerView
                    recyclerView.layoutManager?.run {
                        isItemPrefetchEnabled = false
                    }
                    recyclerView.setItemViewCacheSize(0)
                }
                // 页面切换动画
                var scale = getScale()
                // The transformer offset is derived from the screen density, the constant 10f, the
                // UI scale and 0.5f through multiplyAddFloat, then truncated to whole pixels by
                // toInt.
                val offsetPx = AppUtils.multiplyAddFloat(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 10f, scale, 0.5f).toInt()
                setPageTransformer(DepthPageTransformer(offsetPx))

                adapter = PreViewPagerAdapter(this@PreViewActivity)
                registerOnPageChangeCallback(PreViewPageChangeListener(this@PreViewActivity))
            }
        }

        if (!PatchProxy.proxy(arrayOf(), this, null, false, 10469).isSupported) {
            // 监听多媒体预览
            LiveEventBus.get("event_bus_key_image_video_preview", PreViewEventData::class.java)
                .observeForever(mediaObserver)
        }

        if (!PatchProxy.proxy(arrayOf(), this, null, false, 10471).isSupported) {
            //展示当前model数据，等待获取全部model
            currentModel?.let {
                // At first only the current model is shown; notifyDataSetChanged makes the adapter
                // redraw with this one-item list.
                models.add(it)
                binding.viewPager.adapter?.notifyDataSetChanged()
            }

            //请求获取全部的多媒体model
            LiveEventBus.get<Any>("event_bus_key_request_preview_data").post(Any())
        }
        ActivityAgent.onTrace("com.zalvolia.android.ecp.im.impl.preview.PreViewActivity", "onCreate", false)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 10472).isSupported) {
            return
        }

        super.onDestroy()
        LiveEventBus.get("event_bus_key_image_video_preview", PreViewEventData::class.java)
            .removeObserver(mediaObserver)
    }

    override fun onStop() {
        callSuperOnStop()
        // After super.onStop, when getContext returns a value, a pre-draw pass is forced on its
        // window's decor view. Any Throwable from that pass is swallowed, so onStop still
        // completes normally.
        EnterTransitionCrashOptimizer.getContext()?.run {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (t: Throwable) {
            }
        }
    }

    fun callSuperOnStop() {
        super.onStop()
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.im.impl.preview.PreViewActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.zalvolia.android.ecp.im.impl.preview.PreViewActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.im.impl.preview.PreViewActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
