package app.web.probe

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

object MainThreadHandler {

    /**
     * Starts false; nothing in this object changes it.
     */
    var pendingFlag: AtomicBoolean = AtomicBoolean(false)

    init {
        // Created on the main looper; the instance is not kept.
        Handler(Looper.getMainLooper())
    }
}
