/*
 * Shows a list of PreView items as photo pages in a RecyclerView. onCreateViewHolder inflates one
 * ItemPhotoViewBinding per holder, and onBindViewHolder loads the preview at that position into
 * its photo view. The holder's loading dialog is shown while the load runs. If a TabDragCallback
 * is given, click, long-click and scale-change listeners that carry the position are attached to
 * the photo view.
 */
package app.list.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.LoadingDialog
import app.gesture.listener.TabDragCallback
import app.multimedia.binding.ItemPhotoViewBinding
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.multimedia.api.preview.PreView
import com.zalvolia.android.ecp.multimedia.impl.util.ImageUtils

@Suppress("DEPRECATION")
class MultiPhotoPreViewAdapter(
    private val context: Context,
    private val previews: List<PreView>,
    @JvmField val listener: TabDragCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MultiPhotoPreViewViewHolder(
        val binding: ItemPhotoViewBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        /**
         * Each holder creates its own dialog from the adapter's context when the holder is built,
         * so the dialog is reused across binds.
         */
        var loadingView: LoadingDialog = LoadingDialog(context).apply {
            setTipText("正在加载")
        }
    }

    override fun getItemCount(): Int {
        // A patched result replaces the count; otherwise the count is the size of previews.
        PatchProxy.proxy(arrayOf(), this, null, false, 13441).let { if (it.isSupported) return it.result as Int }
        return previews.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast runs before the proxy check, so a holder of any other type throws even when the
        // method is patched.
        val previewViewHolder = holder as MultiPhotoPreViewViewHolder
        if (PatchProxy.proxy(arrayOf(previewViewHolder, position), this, null, false, 13442).isSupported) {
            return
        }
        previewViewHolder.bind(position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val patchProxyResult = PatchProxy.proxy(arrayOf(parent, viewType), this, null, false, 13440)
        return if (patchProxyResult.isSupported) patchProxyResult.result as MultiPhotoPreViewViewHolder else {
            // The view is not attached to parent here; RecyclerView adds the item view itself.
            MultiPhotoPreViewViewHolder(ItemPhotoViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    private fun MultiPhotoPreViewViewHolder.bind(position: Int) {
        // Inside this extension, this is the holder, so the proxy gets the holder rather than the
        // adapter.
        if (PatchProxy.proxy(arrayOf(position), this, null, false, 13436).isSupported) {
            return
        }
        // The first lambda shows the holder's dialog, and the second and third both dismiss it.
        ImageUtils.loadPhoto(context, binding.photoView, previews[position], { loadingView.show() }, { loadingView.dismiss() }, { loadingView.dismiss() })
        // listener is fixed at construction, so this method gives either every bound item these
        // listeners or none of them.
        if (listener != null) {
            binding.photoView.setOnClickListener(ItemClickListener(this@MultiPhotoPreViewAdapter, position))
            binding.photoView.setOnLongClickListener(ItemLongClickListener(this@MultiPhotoPreViewAdapter, position))
            binding.photoView.setOnScaleChangeListener(TouchMoveListener(this@MultiPhotoPreViewAdapter, position))
        }
    }
}
