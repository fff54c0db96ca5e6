/*
 * Gives VideoOptions with looping on, aspect-fit display and start position 0 by default; only
 * autoPlay must be passed.
 */
package app.video.config2

import app.player.config.VideoOptions
import com.bytedance.edu.mediaplayer.video.DisplayMode

class VideoConfig constructor(
    autoPlay: Boolean,
    looping: Boolean = true,
    displayMode: DisplayMode = DisplayMode.DISPLAY_MODE_ASPECT_FIT,
    startPosition: Int = 0,
) : VideoOptions(
    autoPlay = autoPlay,
    looping = looping,
    displayMode = displayMode,
    startPosition = startPosition
)
