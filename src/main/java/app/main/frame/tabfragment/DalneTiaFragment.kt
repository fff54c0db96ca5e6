/*
 * Builds the fragment's view by inflating the fragment_cloud_disk layout. PatchProxy.proxy is
 * consulted first, and when it reports isSupported, its result becomes the view instead.
 */
package app.main.frame.tabfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import home.tabs.LayoutFragment
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R

class DalneTiaFragment : LayoutFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = PatchProxy.proxy(
            arrayOf(inflater, container, savedInstanceState),
            this,
            null,
            false,
            12404
        )
        if (result.isSupported) {
            return result.result as View?
        }
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.ecp_main_frame_impl_fragment_cloud_disk, container, false)
    }
}
