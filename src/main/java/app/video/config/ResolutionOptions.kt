/*
 * Playback config whose resolution defaults to the engine's "720p" map entry, or SuperHigh when
 * that entry is missing; the default is computed once.
 */
package app.video.config

import app.player.config.PlaybackConfig
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.utils.TTHelper

class ResolutionOptions constructor(loop: Boolean, resolution: Resolution = defaultResolution) : PlaybackConfig(loop, resolution) {
    companion object {
        @JvmField
        val defaultResolution = TTHelper.defaultVideoResolutionMap()["720p"] ?: Resolution.SuperHigh
    }
}
