/*
 * Returns a stream's current volume divided by its maximum, unless a supported PatchProxy result
 * is returned first.
 */
package app.audio

import android.content.Context
import android.media.AudioManager
import com.bytedance.hotfix.PatchProxy

object VolumeHelper {
    fun getVolumeRatio(context: Context, streamType: Int): Float {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(context, streamType),
            this,
            null,
            false,
            15921
        )
        if (result.isSupported) return result.result as Float
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Float division: volume 7 of maximum 15 gives about 0.47.
        return 1f * am.getStreamVolume(streamType) / am.getStreamMaxVolume(streamType) * 1f
    }
}
