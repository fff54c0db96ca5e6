package com.zalvolia.android.ecp.contact

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.ui.home.ContactsHomeFragment
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import network.TestBackend
import network.TestSignIn
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

// For the contacts tests: the main screen's contacts tab, and the rows of its lists by their texts.

internal fun android.view.View.allTexts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
    else -> emptyList()
}

/** Lays the list out and answers the texts of its rows. */
internal fun RecyclerView.texts(): List<String> {
    measure(0, 0)
    layout(0, 0, 1080, 20000)
    return allTexts()
}

internal fun RecyclerView.rowWithText(text: String) =
    (0 until childCount).map { getChildAt(it) }.first { it.allTexts().contains(text) }

/** Signs owner in, opens the main screen's contacts tab and answers the screen with the tab's list. */
internal fun contactsTab(owner: String): Pair<ActivityController<MainActivity>, RecyclerView> {
    val mainScreen = Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signIn(owner)).setup()
    val main = mainScreen.get()
    TestBackend.await { main.findViewById<LinearLayout>(R.id.navigationLinearLayout).childCount > 0 }
    val tabs = main.findViewById<LinearLayout>(R.id.navigationLinearLayout)
    DelayedClickListener.canClick = true
    (0 until tabs.childCount).map { tabs.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.name).text == "Contacts" }.performClick()
    val contacts = main.supportFragmentManager.fragments.filterIsInstance<ContactsHomeFragment>().single()
    return mainScreen to contacts.requireView().findViewById(R.id.contacts_entry_list)
}

internal fun RecyclerView.awaitRow(text: String): View {
    TestBackend.await { runCatching { rowWithText(text) }.isSuccess }
    return runCatching { rowWithText(text) }.getOrElse { throw AssertionError("no $text in ${texts()}") }
}
