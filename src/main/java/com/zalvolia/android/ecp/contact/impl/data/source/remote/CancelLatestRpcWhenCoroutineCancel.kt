/*
 * Acts as a one-argument callback that cancels the RPC with the request id captured at
 * construction, through the global RpcService.
 */
package com.zalvolia.android.ecp.contact.impl.data.source.remote

import app.rpc.invoke.RpcService
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class CancelLatestRpcWhenCoroutineCancel(private val requestId: Int): Function1<Throwable?, Unit> {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun invoke(cause: Throwable?) {
    // When the proxy reports the call as supported, the method returns early and the request is
    // not cancelled.
    if (PatchProxy.proxy(arrayOf(cause), this, changeQuickRedirect, false, 6399).isSupported) {
      return
    }


    // The cause is never inspected, so a null cause cancels the request just as an exception does.
    RpcService.global.cancel(requestId, false, null)
  }
}
