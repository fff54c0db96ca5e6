package app.webview.intercept

/**
 * Which urls the web container opens itself: web pages load in the web view; any other scheme
 * is intercepted, the system ones (calls, messages, mail, maps, markets, intents) handed to the
 * apps that take them.
 */
object WebContainerUrlInterceptor {
    private val WEB_SCHEMES = listOf("http", "https", "about", "file", "data", "javascript", "blob")

    val SYSTEM_SCHEMES = listOf("tel", "sms", "smsto", "mailto", "geo", "market", "intent")

    fun shouldIntercept(url: String): Boolean {
        val scheme = url.substringBefore(':', "")
        return scheme.isNotEmpty() && WEB_SCHEMES.none { it.equals(scheme, ignoreCase = true) }
    }
}
