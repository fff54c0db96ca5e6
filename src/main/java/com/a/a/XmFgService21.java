/*
 * Handles service starts by first offering the call to PatchProxy and returning its result
 * whenever isSupported is set. Otherwise the base start logic runs through superOnStartCommand,
 * and ServiceInterceptor judges the return code. An intercepted start is logged under "HookHelper"
 * and answered with START_NOT_STICKY in place of the base code.
 */
package com.a.a;

import android.app.Service;
import android.content.Intent;

import app.hook.android.service.intercept.ServiceInterceptor;
import app.support.utils.AppUtils;

import com.bytedance.alliance.base.component.BaseXmFgService;
import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

public class XmFgService21 extends BaseXmFgService {
  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    PatchProxyResult patchProxyResult =
        PatchProxy.proxy(new Object[] {intent, new Integer(flags), new Integer(startId)}, this,
            null, false, 8280);
    if (patchProxyResult.isSupported) {
      return (int) patchProxyResult.result;
    }
    int result = superOnStartCommand(intent, flags, startId);
    boolean intercept = ServiceInterceptor.shouldIntercept(result);
    if (intercept) {
      AppUtils.delegateInfoConcat("intercept service onStartCommand ", getClass().getName(), LogDelegator.INSTANCE,
          "HookHelper");
    }
    // With START_NOT_STICKY the system does not recreate an intercepted service after
    // its process dies.
    return intercept ? Service.START_NOT_STICKY : result;
  }

   /**
    * Public bridge to super.onStartCommand, so the base logic can be called by name from
    * onStartCommand.
    */
   public int superOnStartCommand(Intent intent, int flags, int startId) {
    return super.onStartCommand(intent, flags, startId);
  }
}
