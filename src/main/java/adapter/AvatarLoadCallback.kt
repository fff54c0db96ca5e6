/*
 * Receives the outcome of one avatar load started by MemberListAdapter.onBindViewHolder for a
 * given holder and item. It forwards both success and failure to ImageResultCallbacks, and on
 * success it also stores the item's head string as the image view's tag.
 */
package adapter

import adapter.MemberListAdapter.MemberItem
import adapter.MemberListAdapter.MemberViewHolder
import android.graphics.drawable.Animatable
import app.image.listener.ImageResultCallback
import app.imageloader.ImageInfo
import app.tracker.ImageResultCallbacks
import com.bytedance.hotfix.PatchProxy

class AvatarLoadCallback(
    private val holder: MemberViewHolder,
    private val item: MemberItem
) : ImageResultCallback {

    override fun onFailed(imageName: String, exception: Exception?) {
        if (PatchProxy.proxy(arrayOf(imageName, exception), this, null, false, 10807).isSupported) return
        ImageResultCallbacks.onImageFailed(this, imageName, exception)
    }

    override fun onSuccess(imageName: String, imageInfo: ImageInfo?, anim: Animatable?) {
        if (PatchProxy.proxy(arrayOf(imageName, imageInfo, anim), this, null, false, 10806).isSupported) return
        ImageResultCallbacks.onImageSuccess(this, imageName)
        // Only the success path sets the tag, which onBindViewHolder compares with item.head to
        // decide whether to load the avatar again.
        holder.binding.ivHead.tag = item.head
    }
}
