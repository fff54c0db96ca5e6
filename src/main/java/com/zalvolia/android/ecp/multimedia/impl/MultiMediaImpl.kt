/*
 * Implements MultiMediaApi. Single and multi-image previews are added as child views to a caller's
 * FrameLayout, clipping returns a configured ClipPhotoFragment, the audio getters return shared
 * player and recorder objects, and navigation goes through SmartRouter routes. Both single-preview
 * methods share addPreviewInternal, which can scale the provider's icon to a fixed size. A
 * single-item preview page is opened as a multi-preview with index 0.
 */
package com.zalvolia.android.ecp.multimedia.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.view.Gravity
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.multimedia.api.MultiMediaApi
import com.zalvolia.android.ecp.multimedia.api.preview.PreView
import com.zalvolia.android.ecp.multimedia.impl.preview.PhotoDraweeView

import app.media.imageclip.api.ImageClipCallback
import app.media.player.api.AudioPlayer
import app.media.player.api.AudioRecorder
import app.gesture.listener.TabDragCallback
import app.gesture.listener.TabViewProvider
import app.avatar.clip.ClipPhotoFragment
import app.list.item.MultiPhotoPreViewAdapter
import app.ui.base.BaseContentFragment

import java.util.ArrayList

object MultiMediaImpl : MultiMediaApi {

    /**
     * Lets Java code call MultiMediaImpl.getInstance() as a static method; it always returns this
     * singleton.
     */
    @JvmStatic
    fun getInstance(): MultiMediaImpl = this

    override fun addPreView(
        context: Context,
        layout: FrameLayout,
        tabViewProvider: TabViewProvider
        ) {
        // Width and height default to 0, so the icon is shown at its own size.
        addPreviewInternal(context,layout,tabViewProvider = tabViewProvider)
    }

    override fun addPreViewForFixSize(
        context: Context,
        layout: FrameLayout,
        widthPx: Int,
        heightPx: Int,
        provider: TabViewProvider
        ) {
        addPreviewInternal(context,layout,widthPx,heightPx,provider)
    }

    /**
     * 按指定宽高缩放图片，宽高无效时返回原图
     */
    private fun handleBitmapForFixSize(widthPx: Int, heightPx: Int, originBitmap: Bitmap) : Bitmap {
        // Example: a 200x100 bitmap with a 100x100 target gives scaleWidth 0.5 and scaleHeight
        // 1.0, so it is squeezed horizontally into a new 100x100 ARGB_8888 bitmap, and the aspect
        // ratio is not kept.
        if (widthPx > 0 && heightPx > 0) {
            val originWidth = originBitmap.width
            val originHeight = originBitmap.height
            val matrix = Matrix()
            val scaleWidth = widthPx.toFloat() / originWidth
            val scaleHeight = heightPx.toFloat() / originHeight
            matrix.postScale(scaleWidth, scaleHeight)
            val bitmap =
                Bitmap.createBitmap(widthPx,heightPx, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawBitmap(originBitmap,matrix,null)
            return bitmap
        } else {
            return originBitmap
        }
    }

    private fun addPreviewInternal(
        context: Context,
        layout: FrameLayout,
        widthPx : Int = 0,
        heightPx : Int = 0,
        tabViewProvider: TabViewProvider?
        ) {
        val photoDraweeView = PhotoDraweeView(context)
        // The view fills the parent and is centred.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER
        layout.addView(photoDraweeView,layoutParams)
        // Listeners and the image are applied only when a provider exists, and the image only when
        // the provider has an icon; otherwise an empty view stays in the layout.
        tabViewProvider?.let { provider ->
            photoDraweeView.setOnClickListener(provider.getClickListener())
            photoDraweeView.setOnLongClickListener(provider.getLongClickListener())
            // The provider's tabBuilder receives scale changes.
            photoDraweeView.setOnScaleChangeListener(provider.tabBuilder)
            provider.icon?.let { photoDraweeView.setImageBitmap(handleBitmapForFixSize(widthPx, heightPx, it)) }
        }
    }

    override fun addMultiPreView(
        context: Context,
        layout: FrameLayout,
        list: List<PreView>,
        dragCallback: TabDragCallback
        ) {
        val viewGroup = ViewPager2(context)
        // Turning off state saving stops the pager from restoring its own state, such as the
        // current page, after recreation.
        viewGroup.isSaveEnabled = false
        viewGroup.adapter = MultiPhotoPreViewAdapter(context,list,dragCallback)
        // Keeps up to three pages on each side of the current one alive.
        viewGroup.offscreenPageLimit = 3
        // Each page selection is reported to dragCallback with the new position.
        viewGroup.registerOnPageChangeCallback(PageChangeListener(dragCallback))
        layout.addView(viewGroup,FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
            ))
    }

    private class PageChangeListener(
        private val callback: TabDragCallback?
        ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // When callback is null, page changes are ignored.
            callback?.onPositionChange(position)
        }
    }

    override fun createImageClipFragment(
        imageUri: Uri?,
        imagePath: String?,
        shouldUpload: Boolean,
        callback: ImageClipCallback
        ): BaseContentFragment {
        // The inputs are set as properties on the new fragment rather than passed as arguments.
        val fragment = ClipPhotoFragment()
        fragment.imageUri = imageUri
        fragment.imagePath = imagePath
        fragment.shouldUpload = shouldUpload
        fragment.callback = callback
        return fragment
    }

    /**
     * 音频播放器
     */
    override fun getAudioPlayManager(): AudioPlayer {
        // Returns the same shared object on every call.
        return app.audio.control.AudioPlayManager
    }

    /**
     * 音频录制器
     */
    override fun getAudioRecordManager(): AudioRecorder {
        return app.audio.control.AudioRecorder
    }

    override fun goToPreViewActivity(context: Context, preView: PreView) {
        val arrayList = ArrayList<PreView>()
        arrayList.add(preView)
        // Index 0 selects the only item in the list.
        gotoMultiPreviewActivity(context, arrayList, 0)
    }

    override fun gotoMultiPreviewActivity(
        context: Context,
        previewList: ArrayList<PreView>,
        curIndex: Int
        ) {
        // The list is passed as a Parcelable list, which relies on PreView's parcel code, and
        // curIndex is not checked against the list size here.
        SmartRouter.buildRoute(context, "//multi_media_photo_preview")
            .withParamParcelableList("previewList", previewList)
            .withParam("curIndex", curIndex)
            .open()
    }

    override fun initVESdk() {
    }

    override fun toPhotoVideoPage(context: Context, requestCode: Int?) {
        val open = SmartRouter.buildRoute(context, "//ve_photo_video")
        // Passes requestCode to open when it is present; otherwise opens the route without one.
        requestCode?.let { open.open(it) } ?: open.open()
    }
}
