/*
 * Holds the host patterns for the bridge safe list and extracts hosts from URLs. UrlSafeChecker
 * fully matches a URL's host against defaultPatterns, or against cachedPatterns after refilling it
 * from settings.
 */
package bridge.safelist

import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import java.util.regex.Pattern

object SafeListPatterns {
    /**
     * Each anchored pattern accepts the bare domain or any subdomain. For example,
     * a.b.school.example and school.example match, but myschool.example does not.
     */
    val defaultPatterns: List<Pattern> = arrayListOf(
        Pattern.compile("^(.*\\.)?intranet\\.example$"),
        Pattern.compile("^(.*\\.)?portal\\.example$"),
        Pattern.compile("^(.*\\.)?portal-cn\\.example$"),
        Pattern.compile("^(.*\\.)?lessons\\.example$"),
        Pattern.compile("^(.*\\.)?school\\.example$"),
        Pattern.compile("^(.*\\.)?learning\\.example$"),
    )
    /**
     * Shared and mutable: UrlSafeChecker clears it and refills it in place whenever settings
     * supply a list.
     */
    val cachedPatterns = ArrayList<Pattern>()
    /**
     * With no dot required before the domain, a full match here also accepts hosts such as
     * myschool.example.
     */
    val extendedPatterns: List<Pattern> = arrayListOf(
        Pattern.compile(".*intranet\\.example"),
        Pattern.compile(".*portal\\.example"),
        Pattern.compile(".*portal-cn\\.example"),
        Pattern.compile(".*lessons\\.example"),
        Pattern.compile(".*kids\\.example"),
        Pattern.compile(".*school\\.example"),
        Pattern.compile(".*learning\\.example"),
    )
    val customPatterns = ArrayList<Pattern>()

    fun parseHost(url: String): String {
        val proxyResult = PatchProxy.proxy(arrayOf(url), this, null, false, 16747)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return try {
            // Falls back to the input itself when parsing throws or no host is found, so a bare
            // host string comes back unchanged.
            Uri.parse(url)?.host ?: url
        } catch (e: Throwable) {
            url
        }
    }
}
