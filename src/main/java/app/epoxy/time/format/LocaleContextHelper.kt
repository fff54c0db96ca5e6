/*
 * Gives a context whose resources use a target locale, building a configuration context only when
 * the current primary locale differs; a null target returns the given context unchanged.
 */
package app.epoxy.time.format

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.bytedance.hotfix.PatchProxy
import java.util.Locale

object LocaleContextHelper {
    fun withLocale(context: Context, target: Locale?): Context {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(context, target),
            this,
            null,
            false,
            16181
        )
        if (result.isSupported) return result.result as Context
        if (target == null) return context
        return if (shouldCreateConfiguration(context, target)) {
            // Copying the current configuration keeps every other setting and leaves the original
            // context untouched.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(target)
            context.createConfigurationContext(configuration)
        } else {
            context
        }
    }

    private fun shouldCreateConfiguration(context: Context, target: Locale): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(context, target),
            this,
            null,
            false,
            16182
        )
        if (result.isSupported) return result.result as Boolean
        val configuration = context.resources.configuration
        // From API N the first entry of the locale list is compared; earlier releases have only
        // the single locale field. Locale equality includes country, so en_GB differs from en_US.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0] != target
        } else {
            configuration.locale != target
        }
    }
}
