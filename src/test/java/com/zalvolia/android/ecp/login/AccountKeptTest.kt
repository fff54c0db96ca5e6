/*
 * Checks that a sign-in outlives a restart, that signing out from the add-role screen returns to
 * the login, and how other users' info is cached and looked up. Each test signs its own phone
 * number in through TestSignIn and drives real activities under Robolectric. It uses
 * TestBackend.await to wait for work that finishes later on the main looper.
 * DelayedClickListener.canClick is a shared static throttle, so it is opened again before each tap
 * that must register.
 */
package com.zalvolia.android.ecp.login

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.chatter.cache.ChatterInfoRepository
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.launcher.LauncherActivity
import com.zalvolia.android.ecp.launcher.store.AgreementSharedPs
import com.zalvolia.android.ecp.launcher.store.LauncherStore
import com.zalvolia.android.ecp.main.frame.impl.AddUserRoleActivity
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.google.gson.Gson
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.zalvolia.android.ecp.model.UserInfo
import com.zalvolia.android.ecp.userinfo.SyncDataStrategy
import com.zalvolia.android.ecp.userinfo.UserInfoImpl
import ecp.backend.ContactsRoutes
import g.e.j0.a.l.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import network.TestBackend
import network.TestSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The signed-in account outlives a restart; signing out ends it and goes back to the login. */
@RunWith(RobolectricTestRunner::class)
class AccountKeptTest {

    /**
     * Built once per test instance from the application context; the tests read only its isLogin
     * and d() to check the kept sign-in.
     */
    private val account = f_2.m(ApplicationProvider.getApplicationContext())

    /**
     * Opens the launcher as the home screen would, with ACTION_MAIN and CATEGORY_LAUNCHER. It then
     * idles the main looper so that routing posted during setup runs before the caller waits for
     * the next screen. The throttle is opened first because a tap in an earlier test can leave it
     * closed.
     */
    private fun launch(): LauncherActivity {
        DelayedClickListener.canClick = true
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return launcher
    }

    @Test
    fun secondStartGoesHomeWithTheSameUser() {
        val phone = "13900001102"
        TestSignIn.signInWithRole(phone, "Third School")
        // not a first start: the agreement and the product pages were seen
        AgreementSharedPs.recordAgreeFlag()
        LauncherStore.productShow = true

        TestSignIn.awaitStarted(launch(), MainActivity::class.java.name)
        // a new process reads the user and role that the sign-in kept
        val restarted = UserInfoImpl()
        restarted.init()
        TestBackend.await { restarted.currentSelfUserInfo() != null }
        assertEquals(phone, restarted.currentSelfUserInfo()!!.phone)
        assertEquals("Third School", restarted.currentMemberInfo()!!.orgName)
        assertTrue(account.isLogin)
        assertEquals(phone, account.d())
    }

    @Test
    fun signingOutFromTheAddRoleScreenGoesToTheLogin() {
        // The intent from TestSignIn.signIn opens the new-person setting for a phone that is
        // signed in but has no name yet.
        val setting = Robolectric.buildActivity(PersonalSettingActivity::class.java, TestSignIn.signIn("13900001103")).setup().get()
        // no name typed yet: confirming is off
        assertFalse(setting.viewBinding.confirmText.isEnabled)
        setting.viewBinding.nameInput.setText("Zhao Lei")
        // The confirm button is enabled only after the typed name is seen, which can happen after
        // setText returns, hence the wait.
        TestBackend.await { setting.viewBinding.confirmText.isEnabled }
        setting.viewBinding.confirmText.performClick()
        // awaitStarted returns the intent the setting screen started, so the add-role screen is
        // built exactly as the app asked for it.
        val addRole = Robolectric.buildActivity(AddUserRoleActivity::class.java,
            TestSignIn.awaitStarted(setting, AddUserRoleActivity::class.java.name)).setup().get()

        // The confirm tap above holds the shared throttle, so it must be reopened or this tap
        // would be ignored.
        DelayedClickListener.canClick = true
        addRole.viewBinding.tvOtherPhoneNumberLogin.performClick()
        TestBackend.await { !account.isLogin }

        assertFalse(account.isLogin)
        assertTrue(addRole.isFinishing)
        TestSignIn.awaitStarted(addRole, PhoneInputActivity::class.java.name)
    }

    /** The answer of work whose callbacks arrive on the main looper, which the wait runs. */
    private fun <T> completed(work: Deferred<T>): T {
        // This only waits for the work to finish; runBlocking is not reached until isCompleted
        // holds, so it cannot block the main looper that the callbacks need.
        TestBackend.await { work.isCompleted }
        assertTrue(work.isCompleted)
        // Returns at once since the work is done; a failure inside the work is rethrown here and
        // fails the test.
        return runBlocking { work.await() }
    }

    @Test
    fun otherUsersInfoIsKeptInTheChatterCache() {
        val phone = "13900001104"
        val colleague = "13900001105"
        TestSignIn.signInWithRole(phone, "Fourth School")
        // Makes the colleague a member of the signed-in user's organisation, so the user-info
        // route will answer for the colleague's id.
        ContactsRoutes.putOrgMember(phone, colleague)
        val colleagueId = ContactsRoutes.userId(colleague)

        // an id that nobody has is asked along: it is left out
        val loaded = completed(CoroutineScope(Dispatchers.IO).async { UserCenter.loadUsers(listOf(colleagueId, 1L)) })
        // loadUsers returns a map keyed by user id; the unknown id 1L gets no entry, so the only
        // key is the colleague.
        assertEquals(setOf(colleagueId), loaded.keys)
        // the server's answer is written to the cache's database, where a later start reads it
        TestBackend.await { ChatterInfoRepository.getDao().queryByIds(listOf(colleagueId))!!.isNotEmpty() }
        // Asking the cache for both ids yields exactly one row, because nothing was stored for 1L;
        // single() fails the test if a second row appears.
        val kept = ChatterInfoRepository.getDao().queryByIds(listOf(colleagueId, 1L))!!.single()!!
        assertEquals(colleagueId, Gson().fromJson(kept.userInfoJsonString, UserInfo::class.java).userID)
        // With SyncDataStrategy.LOCAL the lookup must be answered from what was just written to
        // the cache.
        val local = completed(CoroutineScope(Dispatchers.IO).async {
            UserCenter.chatterInfoApi.getChatterInfoSuspend(listOf(colleagueId), SyncDataStrategy.LOCAL, false)
        })
        assertTrue(local.isValid)
        assertEquals(setOf(colleagueId), local.userMap.keys)
    }

    @Test
    fun aLookupOfOtherUsersEndsWhenTheServerFails() {
        val phone = "13900001106"
        val colleague = "13900001107"
        TestSignIn.signInWithRole(phone, "Fifth School")
        ContactsRoutes.putOrgMember(phone, colleague)
        val server = TestBackend.start()
        // Every call to the user-info route now fails with 502 until it is set back in the finally
        // block, so later tests that share the backend are not affected.
        server.failPath("/api/v1/im/m_get_user_info", 502)
        try {
            val loaded = completed(CoroutineScope(Dispatchers.IO).async { UserCenter.loadUsers(listOf(ContactsRoutes.userId(colleague))) })
            // A failed server call ends the lookup with an empty map instead of an exception or a
            // wait that never ends.
            assertTrue(loaded.isEmpty())
        } finally {
            server.failPath("/api/v1/im/m_get_user_info", 0)
        }
    }
}
