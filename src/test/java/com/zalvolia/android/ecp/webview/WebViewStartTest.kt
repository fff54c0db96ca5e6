package com.zalvolia.android.ecp.webview

import app.link.config.LinkSdkConfig
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.lego.init.InitScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After the agreement the start's web view task sets up the web loader, whose link module takes the app's id. */
@RunWith(RobolectricTestRunner::class)
class WebViewStartTest {

    @Test
    fun webViewTaskAfterAgreementHandsTheAppIdToTheLinkModule() {
        InitScheduler.afterPrivacyPopupWindow()
        assertEquals(AppConfigDelegate.getAid().toString(), LinkSdkConfig.options.aid)
        assertTrue(LinkSdkConfig.initialized)
    }
}
