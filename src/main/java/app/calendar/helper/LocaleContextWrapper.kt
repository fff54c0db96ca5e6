/*
 * Returns a context whose resources use a given locale. A new configuration context is created
 * only when the locale is non-null and differs from the context's current primary locale;
 * otherwise the same context comes back.
 */
package app.calendar.helper

import android.content.Context
import android.content.res.Configuration
import android.os.Build

import java.util.Locale

/**
 * Helper for applying a locale to a context.
 */
object LocaleContextWrapper {
    /**
     * Wraps a context with a specific locale.
     */
    fun wrapContext(context: Context, locale: Locale?): Context {
        var result = context
        if (locale != null && shouldUpdateLocale(context, locale)) {
            // Copies the configuration so the original context's configuration is left unchanged.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            result = context.createConfigurationContext(configuration)
        }
        return result
    }

    private fun shouldUpdateLocale(context: Context, locale: Locale): Boolean {
        return if (Build.VERSION.SDK_INT >= 24) {
            context.resources.configuration.locales[0] != locale
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale != locale
        }
    }
}
