package device.common.ui.util

import android.os.Build

/**
 * Which phone maker's system the app runs on, read from the build and the system properties.
 * romName and romVersion are filled in by whoever first detects them.
 */
object RomUtils {
    @JvmStatic
    var romName: String? = null

    @JvmStatic
    var romVersion: String? = null

    @JvmStatic
    var isMiuiBuild = false

    @JvmStatic
    var miuiBuildChecked = false

    /** The system property's value, "" when it is unset or can't be read. */
    @JvmStatic
    fun getSystemProperty(name: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, name) as? String ?: ""
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun isHuaweiRom(): Boolean =
        Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true) || Build.BRAND.equals("HONOR", ignoreCase = true)
}
