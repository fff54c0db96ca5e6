/*
 * Two no-argument callbacks an implementer receives on load or failure.
 */
package app.web.view

interface WebViewCallback {
    fun onLoad()
    fun onFail()
}
