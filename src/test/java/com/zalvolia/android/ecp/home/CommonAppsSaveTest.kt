/*
 * Drives the home page's view model against the test backend. It fetches the organisation's app
 * cards and the member's common card, inserts an app into the model's common app cache, and pushes
 * that change to the backend. A second case makes the page request fail and expects the model to
 * show the last page it loaded and the device's common apps.
 */
package com.zalvolia.android.ecp.home

import app.tab.listener.m.CommonAppState
import com.airbnb.mvrx.withState
import com.zalvolia.android.ecp.home.viewModel.BaseViewModel
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import ecp.backend.HomeRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home page's model loads the organisation's app cards; an app added to the common apps is
 * kept on the device and then saved to the member's card on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class CommonAppsSaveTest {

    @Test
    fun addedAppIsSavedToTheMembersCommonCard() {
        // Each test signs in with its own phone number and organisation, so one test's backend
        // records don't show up in the other.
        val phone = "13900001950"
        TestSignIn.signInWithRole(phone, "Home School")
        HomeRoutes.putOrgApp("Home School", "Teaching", "Homework", "https://apps.example/homework")
        val model = BaseViewModel(CommonAppState())
        model.fetch()
        // the card is read back in its own state change, after the page's
        TestBackend.await { withState(model) { it.loadStatus == 2 && it.commonAppCard != null } }

        val state = withState(model) { it }
        val app = state.appHomepageInfo!!.orgApplicationCardList[0].applicationList[0]
        assertEquals("Homework", app.appName)
        // No common app was put for this member, so the card starts empty.
        assertTrue(state.commonAppCard!!.applicationList.isEmpty())

        val member = UserInfoDelegate.currentMemberInfo()
        // insert returns true when the app is added, and false when it is already on the card.
        assertTrue(model.commonAppCache.insert(app, "home_page_store_group", member))
        // the same app twice: it is on the card already
        assertFalse(model.commonAppCache.insert(app, "home_page_store_group", member))
        // the pending change goes to the backend
        model.commonAppCache.lastUpdateFailed("home_page_store_group", member)
        TestBackend.await { HomeRoutes.commonAppNames(phone, "Home School") == listOf("Homework") }
        assertEquals(listOf("Homework"), HomeRoutes.commonAppNames(phone, "Home School"))
        HomeScreen.awaitCommonAppsSaved()
    }

    @Test
    fun failedLoadShowsTheLastPageWithTheDevicesCommonApps() {
        val phone = "13900001951"
        TestSignIn.signInWithRole(phone, "Second Home School")
        HomeRoutes.putOrgApp("Second Home School", "Teaching", "Marks", "https://apps.example/marks")
        val first = BaseViewModel(CommonAppState())
        first.fetch()
        TestBackend.await { withState(first) { it.loadStatus } == 2 }
        val app = withState(first) { it }.appHomepageInfo!!.orgApplicationCardList[0].applicationList[0]
        // This insert keeps Marks on the device before the later load is made to fail.
        first.commonAppCache.insert(app, "home_page_store_group", UserInfoDelegate.currentMemberInfo())

        val path = "/api/v1/client_platform/homepage/info"
        // From here the homepage info path answers 500, so the second model's fetch fails.
        TestBackend.start().failPath(path, 500)
        try {
            val second = BaseViewModel(CommonAppState())
            second.fetch()
            TestBackend.await { withState(second) { it.loadStatus } == 2 }
            val state = withState(second) { it }
            // The page shown is the one the first model loaded.
            assertEquals("Marks", state.appHomepageInfo!!.orgApplicationCardList[0].applicationList[0].appName)
            assertEquals(listOf("Marks"), state.commonAppCard!!.applicationList.map { it.appName })
        } finally {
            // Passing 0 clears the forced failure; doing it in finally keeps later tests from
            // getting errors even if an assertion fails.
            TestBackend.start().failPath(path, 0)
        }
        HomeScreen.awaitCommonAppsSaved()
    }
}
