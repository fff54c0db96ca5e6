package com.zalvolia.android.ecp.im

import app.im.core.listener.IMClient
import com.bytedance.lego.init.InitScheduler
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import network.TestBackend
import network.TestSignIn

// For the IM tests: the phone signed in through the app's code sign-in once the start's IM client
// is up (IMInitTask waits for the privacy agreement; IMInitImpl logs the client in on sign-in), and
// the app's logout, which logs the client out as well.

internal fun signInWithIm(phone: String): Long {
    TestBackend.start()
    InitScheduler.afterPrivacyPopupWindow()
    TestSignIn.signIn(phone)
    TestBackend.await { IMClient.getInstance().isLoggedIn }
    return IAccountInfoDelegator.getPassportUserId()
}

internal fun signOutWithIm() {
    AccountManagerDelegator.logout()
    TestBackend.await { !IMClient.getInstance().isLoggedIn }
    TestSignIn.signOut()
}
