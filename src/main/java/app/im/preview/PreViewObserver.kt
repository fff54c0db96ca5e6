/*
 * Replaces the preview activity's model list with each event's list and redraws the pager. It then
 * jumps, without animation, to the item whose id matches currentModel, or to index 0 if none
 * match; when several match, the last one wins.
 */
package app.im.preview

import androidx.lifecycle.Observer
import im.preview.event.PreViewEventData
import com.zalvolia.android.ecp.im.impl.preview.PreViewActivity

class PreViewObserver(private val activity: PreViewActivity) :
    Observer<PreViewEventData> {

    override fun onChanged(data: PreViewEventData) {
        activity.models.clear()
        activity.models.addAll(data.preViewList)
        activity.binding.viewPager.adapter?.notifyDataSetChanged()
        var index = 0
        activity.run {
            data.preViewList.forEachIndexed { i, preViewItemModel ->
                if (preViewItemModel.id == currentModel?.id) {
                    index = i
                }
            }
        }
        activity.binding.viewPager.setCurrentItem(index, false)
    }
}
