/*
 * Declares one operation for detaching a TaskEventListener from whatever holds it.
 */
package app.upload.api

import app.upload.api.callback.TaskEventListener

interface ListenerRegistry {
    fun unRegisterListener(listener: TaskEventListener)
}
