/*
 * Callback that receives a ChatterInfoResult and may be called from any thread.
 */
package app.chatter.callback

import androidx.annotation.AnyThread

@AnyThread
interface ChatterInfoConsumer {
    fun accept(chatterInfoResult : ChatterInfoResult)
}
