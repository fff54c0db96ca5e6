package com.zalvolia.android.ecp.webview.offline.gecko

import app.util.holder.GeckoChannelState as GeckoClientProxy
import g.e.q.i.a_2

/**
 * Listener type built per proxy by GeckoClientProxyUpdateListenerFactory.
 */
class GeckoClientProxyUpdateListener(state: GeckoClientProxy) :
    a_2()
