/*
 * Shows a photo for clipping and passes the result on. When the view is created, the image is
 * decoded from imageUri or imagePath into the clip view, and FragmentClipListener is attached to
 * it. That listener reports clip results to callback and may call saveAndUploadAvatar, which does
 * the work on the IO dispatcher. On destroy, any upload listener is unregistered and the clip view
 * is torn down.
 */
package app.avatar.clip

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.media.imageclip.api.ImageClipCallback
import app.multimedia.binding.FragmentClipPhotoBinding
import app.statusbar.BitmapConverter
import app.ui.base.BaseContentFragment
import com.zalvolia.android.ecp.app.uploader.api.image.ImageUploaderDelegator
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import com.zalvolia.android.ecp.multimedia.impl.imageclip.saveAndUploadAvatarBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClipPhotoFragment: BaseContentFragment() {
    companion object {

        const val TAG = "ClipPhotoFragment"
    }

    private lateinit var viewBinding: FragmentClipPhotoBinding
    /**
     * Read only once, in initView during onCreateView, so set this or imagePath before the view is
     * created.
     */
    var imageUri: Uri? = null
    var imagePath: String? = null
    var callback: ImageClipCallback? = null
    private var placeholderText: String = ""
    /**
     * Checked by FragmentClipListener after each successful clip to decide whether
     * saveAndUploadAvatar runs.
     */
    var shouldUpload: Boolean = false
    var clipImageFilePath: String = ""
    /**
     * Unregistered from ImageUploaderDelegator in onDestroy when non-null.
     */
    internal var uploadListener: UploadCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentClipPhotoBinding.inflate(inflater, container, false)
        initView()
        return viewBinding.root
    }

    private fun initView() {
        val uri = imageUri
        // A set uri takes precedence over the file path
        val result = if (uri != null) {
            // Screen width and height are passed as the target bounds for decoding, for both the
            // uri and the path branch.
            BitmapConverter.decodeBitmapFromUri(
                requireContext(),
                uri,
                ScreenUtils.getScreenWidth(requireContext()),
                ScreenUtils.getScreenHeight(requireContext())
            )
        } else {
            BitmapConverter.decodeBitmapFromPath(
                requireContext(),
                imagePath,
                ScreenUtils.getScreenWidth(requireContext()),
                ScreenUtils.getScreenHeight(requireContext())
            )
        }
        // When decoding gives null, the clip view gets no bitmap and no listener, so callback
        // receives no clip result from this view.
        if (result != null) {
            viewBinding.clipPhotoView.create()
            viewBinding.clipPhotoView.setImageBitmap(result)
            viewBinding.clipPhotoView.iClipPhotoClickListener = FragmentClipListener(this)
        }
    }

    fun saveAndUploadAvatar(bitmap: Bitmap) {
        // Launched in lifecycleScope, so the save and upload is cancelled once the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            saveAndUploadAvatarBody(bitmap)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadListener?.let { ImageUploaderDelegator.unRegisterListener(it) }
        viewBinding.clipPhotoView.destroy()
    }
}
