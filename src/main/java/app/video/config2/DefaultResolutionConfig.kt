/*
 * Gives a PlaybackConfig whose resolution defaults to the "720p" entry of TTHelper's default map,
 * or Resolution.SuperHigh if absent; it is looked up once.
 */
package app.video.config2

import app.player.config.PlaybackConfig
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.utils.TTHelper

class DefaultResolutionConfig(
    looping: Boolean,
    resolution: Resolution = DEFAULT_RESOLUTION,
) : PlaybackConfig(
    looping = looping,
    resolution = resolution
) {
    companion object {
        val DEFAULT_RESOLUTION = TTHelper.defaultVideoResolutionMap().getOrElse("720p") { Resolution.SuperHigh }
    }
}
