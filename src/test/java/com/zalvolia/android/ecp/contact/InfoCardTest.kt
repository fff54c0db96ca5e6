package com.zalvolia.android.ecp.contact

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.ui.infocard.InfoCardActivity
import com.zalvolia.android.ecp.contact.impl.ui.infocard.setting.InfoCardSettingActivity
import ecp.backend.ContactsRoutes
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

/** A colleague's card (//contacts/info_card): the organisation and department rows, its settings' delete. */
@RunWith(RobolectricTestRunner::class)
class InfoCardTest {

    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }

    private fun View.textView(text: String): TextView? = when (this) {
        is TextView -> takeIf { it.text.toString() == text && it.hasOnClickListeners() }
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text) }
        else -> null
    }

    private fun cardOf(userId: Long?): InfoCardActivity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val route = SmartRouter.buildRoute(context, "//contacts/info_card")
        val intent = (if (userId == null) route else route.withParam("userId", userId)).buildIntent()
        return Robolectric.buildActivity(InfoCardActivity::class.java, intent).setup().get()
    }

    @Test
    fun colleagueCardShowsOrganisationAndDepartmentAndDeletes() {
        val owner = "13900001601"
        val colleague = "13900001602"
        TestSignIn.signInWithRole(owner, "West School")
        val root = ContactsRoutes.putDepartment(owner, null, "West Staff", owner)
        ContactsRoutes.putDepartment(owner, root, "Physics", colleague)
        ContactsRoutes.putFriends(owner, colleague)

        // a harmless mistake: a card opened without a user fetches nothing and shows no rows
        val empty = cardOf(null)
        ShadowLooper.idleMainLooper()
        assertEquals(0, empty.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)

        val card = cardOf(ContactsRoutes.userId(colleague))
        val rows = card.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.await { rows.adapter!!.itemCount >= 2 }
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 4000)
        val texts = rows.allTexts()
        assertTrue(texts.toString(), texts.contains("West School"))
        assertTrue(texts.toString(), texts.contains("West Staff-Physics"))
        // a colleague's card offers its settings rather than adding a friend
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.action_more).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.add_friends).visibility)

        card.findViewById<View>(R.id.action_more).performClick()
        val toSettings = shadowOf(card).nextStartedActivityForResult
        assertEquals(InfoCardSettingActivity::class.java.name, toSettings.intent.component!!.className)
        val settings = Robolectric.buildActivity(InfoCardSettingActivity::class.java, toSettings.intent).setup().get()
        settings.findViewById<View>(R.id.delete).performClick()
        val dialog = settings.confirmDialog
        assertTrue(dialog.isShowing)
        dialog.window!!.decorView.textView(settings.getString(R.string.contact_delete))!!.performClick()
        TestBackend.await { settings.isFinishing }

        assertTrue(settings.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        assertFalse(ContactsRoutes.areFriends(owner, colleague))
    }
}
