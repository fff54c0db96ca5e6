/*
 * Forwards every MultiMediaApi call unchanged to an implementation obtained through
 * AppUtils.getServiceImpl, so callers can use this single object instead of resolving the service
 * themselves. The lookup runs once, when the object is initialized on first access. Every later
 * call reuses the same delegate and adds no checks or logic of its own.
 */
package com.zalvolia.android.ecp.multimedia.api

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout

import com.zalvolia.android.ecp.multimedia.api.preview.PreView

import app.support.utils.AppUtils
import app.media.imageclip.api.ImageClipCallback
import app.media.player.api.AudioPlayer
import app.media.player.api.AudioRecorder
import app.gesture.listener.TabDragCallback
import app.gesture.listener.TabViewProvider
import app.ui.base.BaseContentFragment

object MultiMediaDelegate : MultiMediaApi {
    /**
     * Held for the object's lifetime; every override below passes its arguments straight to it in
     * the same order.
     */
    private val delegate = AppUtils.getServiceImpl(MultiMediaApi::class.java)
    override fun addPreView(context: Context, layout: FrameLayout, provider: TabViewProvider) {
        delegate.addPreView(context, layout, provider)
    }

    override fun addPreViewForFixSize(
        context: Context,
        layout: FrameLayout,
        widthPx: Int,
        heightPx: Int,
        provider: TabViewProvider
        ) {
        delegate.addPreViewForFixSize(context, layout, widthPx, heightPx, provider)
    }

    override fun addMultiPreView(
        context: Context,
        layout: FrameLayout,
        list: List<PreView>,
        dragCallback: TabDragCallback
        ) {
        delegate.addMultiPreView(context, layout, list, dragCallback)
    }

    override fun createImageClipFragment(
        imageUri: Uri?,
        imagePath: String?,
        shouldUpload: Boolean,
        callback: ImageClipCallback
        ): BaseContentFragment {
        // The implementation's fragment is returned directly, so all of its setup happens on the
        // implementation side.
        return delegate.createImageClipFragment(imageUri, imagePath, shouldUpload, callback)
    }

    override fun getAudioPlayManager(): AudioPlayer {
        return delegate.getAudioPlayManager()
    }

    override fun getAudioRecordManager(): AudioRecorder {
        return delegate.getAudioRecordManager()
    }

    override fun goToPreViewActivity(context: Context, preView: PreView) {
        delegate.goToPreViewActivity(context, preView)
    }

    override fun gotoMultiPreviewActivity(
        context: Context,
        previewList: java.util.ArrayList<PreView>,
        curIndex: Int
        ) {
        // The list and index pass through unchanged, and no bounds check on curIndex happens here.
        delegate.gotoMultiPreviewActivity(context, previewList, curIndex)
    }

    override fun initVESdk() {
        delegate.initVESdk()
    }

    override fun toPhotoVideoPage(context: Context, requestCode: Int?) {
        delegate.toPhotoVideoPage(context, requestCode)
    }
}
