package com.zalvolia.android.ecp.im

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im.core.listener.IMClient
import app.task.DelayedClickListener
import com.bytedance.lego.init.InitScheduler
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.ui.fragment.IMFragment
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import network.TestBackend
import network.TestSignIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// For the IM tests: the phone signed in through the app's code sign-in once the start's IM client
// is up (IMInitTask waits for the privacy agreement; IMInitImpl logs the client in on sign-in), and
// the app's logout, which logs the client out as well; the messages tab and a room opened from it.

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

/** The texts a view shows, its children's in order. */
internal fun View.allTexts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
    else -> emptyList()
}

/**
 * Signs the phone in with a role as the tests with a screen do (the IM client starts with the
 * tasks that wait for the privacy agreement), starts the main screen and turns to its messages
 * tab; answers the screen and the tab's conversation list.
 */
internal fun openMessagesTab(phone: String): Pair<ActivityController<MainActivity>, RecyclerView> {
    TestBackend.start()
    InitScheduler.afterPrivacyPopupWindow()
    val intent = TestSignIn.signInWithRole(phone)
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val tabs = main.get().findViewById<LinearLayout>(R.id.navigationLinearLayout)
    TestBackend.await { tabs.childCount > 0 }
    DelayedClickListener.canClick = true
    (0 until tabs.childCount).map { tabs.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.name).text == "Messages" }.performClick()
    val fragment = main.get().supportFragmentManager.fragments.filterIsInstance<IMFragment>().single()
    return main to IMFragment.getBindingOf(fragment).rvConversation
}

/** Taps a conversation's row in the messages tab and starts the room it opens. */
internal fun openRoomFromRow(main: Activity, row: View): ActivityController<out Activity> {
    row.findViewById<View>(R.id.cl_container).performClick()
    return startScreen(shadowOf(main.application).nextStartedActivity)
}

/** Starts the screen that an intent names, as Android starts it. */
internal fun startScreen(intent: Intent): ActivityController<out Activity> {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<out Activity>
    return Robolectric.buildActivity(type, intent).setup()
}

/** Starts a conversation's room as the app's room launcher opens it, once the client has the conversation. */
internal fun startRoom(conversationId: String): ActivityController<out Activity> {
    TestBackend.await { ConversationUtils.getNullableConversation(conversationId) != null }
    return startScreen(ChatRoomActivity.launcher.createIntent(conversationId))
}
