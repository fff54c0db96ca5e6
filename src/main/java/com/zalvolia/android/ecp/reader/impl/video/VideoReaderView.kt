/*
 * An EduVideoView with overloaded constructors, so ReaderViewActivity can build it from a Context
 * alone.
 */
package com.zalvolia.android.ecp.reader.impl.video

import android.content.Context
import android.util.AttributeSet

import com.bytedance.edu.mediaplayer.video.EduVideoView

class VideoReaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : EduVideoView(context, attrs, defStyleAttr)
