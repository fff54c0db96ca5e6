/*
 * Pulls app frame info for the PullScene.CLOSE_LOGIN_BY_VISITOR scene and publishes the outcome on
 * the PhoneInputViewModel's frameResult. The call suspends until PullFrameCallback resumes it with
 * a PullFrameResultEnum.
 */
package com.zalvolia.android.ecp.login.viewmodel

import app.login.viewmodel.PhoneInputViewModel
import app.login.viewmodel.PullFrameCallback
import app.common.livedata.emit
import com.zalvolia.android.ecp.userinfo.PullScene
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PhoneInputViewModel.pullMainFrameByVisitor() {
    val pfre = suspendCancellableCoroutine<PullFrameResultEnum> { cont ->
        UserinfoManagerDelegate.pullAppFrameInfo(PullScene.CLOSE_LOGIN_BY_VISITOR, PullFrameCallback(cont))
    }
    frameResult.emit(pfre)
}
