/*
 * Process-wide video environment, PRODUCTION by default, which isProduction compares against.
 */
package app.player.env

import com.bytedance.edu.mediaplayer.env.VideoEnv

internal object VideoEnvHolder {

    var env = VideoEnv.PRODUCTION

    fun isProduction(): Boolean {
        return env == VideoEnv.PRODUCTION
    }
}
