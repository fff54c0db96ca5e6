package com.zalvolia.android.ecp.multimedia.api

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout

import com.bytedance.news.common.service.manager.IService
import com.zalvolia.android.ecp.multimedia.api.preview.PreView

import app.media.imageclip.api.ImageClipCallback
import app.media.player.api.AudioPlayer
import app.media.player.api.AudioRecorder
import app.gesture.listener.TabDragCallback
import app.gesture.listener.TabViewProvider
import app.ui.base.BaseContentFragment

import java.util.ArrayList

/**
 * Media entry points registered as an IService. MultiMediaImpl implements it, and
 * MultiMediaDelegate resolves an implementation and forwards every call to it. Previews can be
 * added into a caller's FrameLayout or opened as a separate page. In toPhotoVideoPage a null
 * requestCode opens the page without a request code. gotoMultiPreviewActivity takes an ArrayList
 * because the list is passed on as a parcelable list.
 */
interface MultiMediaApi : IService {
    /**
     * 添加单个预览
     *
     * @param context
     * @param layout
     * @param provider
     */
    fun addPreView(context: Context, layout: FrameLayout, provider: TabViewProvider)

    /**
     * 添加单个可以控制大小的预览
     *
     * @param context
     * @param layout
     * @param widthPx
     * @param heightPx
     * @param provider
     */
    fun addPreViewForFixSize(context: Context, layout: FrameLayout, widthPx: Int, heightPx: Int, provider: TabViewProvider)

    /**
     * 添加多个预览
     * @param context
     * @param layout
     * @param list 图片数据
     * @param dragCallback 手势回调
     */
    fun addMultiPreView(context: Context, layout: FrameLayout, list : List<PreView>, dragCallback : TabDragCallback)

    /**
     * 创建图片裁剪fragment
     * @param imageUri 待裁切图片地址
     * @param imagePath 待裁切图片地址
     * @param shouldUpload 是否上传
     * @param callback 裁剪后回调
     */
    fun createImageClipFragment(imageUri: Uri?, imagePath: String?, shouldUpload: Boolean, callback: ImageClipCallback): BaseContentFragment

    /**
     * 音频播放器
     */
    fun getAudioPlayManager(): AudioPlayer

    /**
     * 音频录制器
     */
    fun getAudioRecordManager(): AudioRecorder

    /**
     * 跳转单个预览界面
     *
     * @param context
     * @param preView
     */
    fun goToPreViewActivity(context: Context, preView: PreView)

    /**
     * 跳转预览界面
     *
     * @param context
     * @param previewList 预览数据列表
     * @param curIndex 当前展示index
     */
    fun gotoMultiPreviewActivity(context: Context, previewList: ArrayList<PreView>, curIndex: Int)

    /**
     * 初始化VE SDK
     */
    fun initVESdk()

    /**
     * 跳转拍照视频页面
     *
     * @param context
     */
    fun toPhotoVideoPage(context: Context, requestCode: Int?)
}
