/*
 * Epoxy model that builds a full-size CommonEmptyView in code and, on bind, copies its status,
 * image, image size, text and retry listener into the view. Layout resources are refused:
 * getDefaultLayout and layout throw, so buildView is the only way a view is made. buildView and
 * bind each first call PatchProxy and return early when its result is supported.
 */
package app.epoxy

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView
import com.zalvolia.android.ecp.ui.widget.EmptyStatus

/**
 * 空view，用于公共处理提示，例如：列表为空
 * */

@EpoxyModelClass
abstract class EmptyViewModel : EpoxyModel<CommonEmptyView>() {

    @EpoxyAttribute
    @JvmField
    var status: EmptyStatus.Status? = null

    @EpoxyAttribute
    @JvmField
    var emptyImageRes: Int? = null

    @EpoxyAttribute
    @JvmField
    var emptyTextRes: Int? = null

    @EpoxyAttribute
    @JvmField
    var retryListener: View.OnClickListener? = null

    @EpoxyAttribute
    @JvmField
    var emptyImageSize: Int? = null

    override fun buildView(parent: ViewGroup): View {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(parent),
            this,
            null,
            false,
            15929
        )
        if (result.isSupported) return result.result as CommonEmptyView
        return CommonEmptyView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Null image, size and text are skipped and leave whatever the view held before, so a recycled
     * view may keep earlier values; status and retry listener are set even when null.
     */
    override fun bind(view: CommonEmptyView) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view),
                this,
                null,
                false,
                15930
            ).isSupported
        ) return
        view.setStatus(status)
        emptyImageRes?.let { view.setEmptyImage(it) }
        emptyImageSize?.let { view.setEmptyImageSize(it) }
        // The resource id is turned into text before the view gets it.
        emptyTextRes?.let { view.setEmptyText(it.getString()) }
        view.setRetryListener(retryListener)
    }

    // 视图只通过 buildView 创建，不使用布局资源
    public final override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported. Views must be created with `buildView`")
    }

    /**
     * Every instance reports view type 0.
     */
    public override fun getViewType(): Int = 0

    override fun layout(layoutRes: Int): EpoxyModel<CommonEmptyView> {
        throw UnsupportedOperationException("Layout resources are unsupported. Views must be created with `buildView`")
    }
}
