package app.device

import com.ss.android.common.applog.AppLog
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells its listeners when the device registration's ids (device id, install id) change.
 */
object DeviceConfigRegistry {
    interface Factory {
        fun onDeviceRegistrationInfoChanged(did: String?, iid: String?)

        fun onRemoteConfigUpdate(success: Boolean, extra: Boolean)

        fun onDidLoadLocally(success: Boolean)
    }

    private val listeners = CopyOnWriteArrayList<Factory>()

    @JvmStatic
    fun addOnDeviceConfigUpdateListener(listener: Factory) {
        listeners.addIfAbsent(listener)
    }

    private var lastIds: Pair<String?, String?> = Pair(null, null)

    /** Hands the ids the log holds now to every listener, when they changed since the last time. */
    @JvmStatic
    fun refreshDeviceInfo() {
        val did = AppLog.r()
        val iid = AppLog.m()
        synchronized(this) {
            if (lastIds == Pair(did, iid)) return
            lastIds = Pair(did, iid)
        }
        for (listener in listeners) {
            listener.onDeviceRegistrationInfoChanged(did, iid)
        }
    }
}
