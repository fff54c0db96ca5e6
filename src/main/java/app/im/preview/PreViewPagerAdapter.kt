/*
 * Supplies one fragment per activity model, reading the models live so the count and content
 * follow the activity's list. Image models get an image fragment, and every other type gets a
 * video fragment. Both receive the model under the same argument key.
 */
package app.im.preview

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.im.preview.video.VideoPreViewFragment
import com.zalvolia.android.ecp.im.impl.preview.PreViewActivity
import com.zalvolia.android.ecp.im.impl.preview.PreViewType
import com.zalvolia.android.ecp.im.impl.preview.fragment.ImagePreViewFragment

class PreViewPagerAdapter(private val activity: PreViewActivity) : FragmentStateAdapter(activity) {

    /**
     * The pager size tracks the shared list, so notifyDataSetChanged must follow any change to it.
     */
    override fun getItemCount() = activity.models.size

    override fun createFragment(position: Int): Fragment {
        val model = activity.models[position]
        val fragment = if (model.type == PreViewType.PREVIEW_IMAGE.value) {
            ImagePreViewFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putParcelable("preview_bundle_item_model", model)
                        }
                }
        } else {
            VideoPreViewFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putParcelable("preview_bundle_item_model", model)
                            // Auto-play is on only during the first load and only for the page
                            // matching currentModel, so the opened video starts while other pages
                            // created then stay paused.
                            putBoolean(
                                "preview_bundle_item_video_auto_play",
                                if (this@PreViewPagerAdapter.activity.firstLoad) {
                                    this@PreViewPagerAdapter.activity.currentModel?.id == model.id
                                } else {
                                    false
                                }
                            )
                        }
                }
        }
        return fragment
    }
}
