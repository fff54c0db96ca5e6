package com.zalvolia.android.ecp.im.impl.adapter

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.ui.binding.ItemMediaViewBinding
import app.image.ext.bindImage
import app.list.diff.ViewBindingAdapter
import com.zalvolia.android.ecp.im.impl.media.MediaInfo
import java.io.File

/**
 * The device's images and videos in `MediaListActivity`'s grid: each cell shows its picture (a
 * video with its video mark); a tap hands the item to the listener.
 */
class MediaListAdapter(private val listener: OnMediaClickListener) :
    ViewBindingAdapter<MediaInfo, ItemMediaViewBinding>(ItemMediaViewBinding::inflate) {

    interface OnMediaClickListener {
        fun onMediaClick(info: MediaInfo)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = getItem(position)
        @Suppress("UNCHECKED_CAST")
        (holder as ViewBindingAdapter<MediaInfo, ItemMediaViewBinding>.ViewBindingHolder).binding.apply {
            ivAllMedia.bindImage(Uri.fromFile(File(info.filePath)).toString())
            ivMediaVideo.visibility = if (info.isVideo) View.VISIBLE else View.GONE
            root.setOnClickListener { listener.onMediaClick(info) }
        }
    }
}
