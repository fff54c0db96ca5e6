// Stand-in for the JS bridge SDK's page context that hears broadcasts to the page.
package common.core.bridge.base.web.context

interface PageBroadcastListener {
    fun onBroadcast()
}
