/*
 * Video options that take autoplay and default to looping, aspect-fit display and start position
 * zero.
 */
package app.video.config

import app.player.config.VideoOptions
import com.bytedance.edu.mediaplayer.video.DisplayMode

class PlayerOptions constructor(autoPlay: Boolean, loop: Boolean = true, displayMode: DisplayMode = DisplayMode.DISPLAY_MODE_ASPECT_FIT, startPosition: Int = 0) : VideoOptions(autoPlay, loop, displayMode, startPosition)
