/*
 * Runnable that copies the referenced id set into one list and hands that list to every registered
 * observer's onConReadInfoUpdate.
 */
package app.im.readindex

import app.im.sdk.core.internal.utils.ConversationObserverRegistry
import kotlin.jvm.internal.Ref

class ReadInfoNotifier(private val ids: Ref.ObjectRef<Set<String>>) : Runnable {
    public override fun run() {
        val observers = ConversationObserverRegistry.getInstance().observers
        val list = ArrayList(ids.element)
        for (listener in observers) {
            listener!!.onConReadInfoUpdate(list)
        }
    }
}
