package lib.base.monitor

/**
 * Whether API errors are also uploaded one by one (off unless the app turns it on).
 */
object MonitorSwitch {
    @JvmField
    @Volatile
    var enabled: Boolean = false
}
