/*
 * Tests the contact card opened by the route //contacts/info_card, built by cardOf with an
 * optional userId. The colleague test puts a root department holding the owner and a Physics
 * department under it holding the colleague, and makes them friends. A card without a user shows
 * no rows. The colleague's card lists the organisation and the joined department path and offers
 * settings, where a confirmed delete ends the friendship on the backend. The stranger test signs
 * in from another school, checks that the card refuses a chat with a toast and that its friend
 * request stores the message.
 */
package com.zalvolia.android.ecp.contact

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.ui.friend.add.apply.ApplyActivity
import com.zalvolia.android.ecp.contact.impl.ui.infocard.InfoCardActivity
import com.zalvolia.android.ecp.contact.impl.ui.infocard.setting.InfoCardSettingActivity
import com.zalvolia.android.ecp.ui.toast.CenterToast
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

/**
 * A colleague's card (//contacts/info_card): the organisation and department rows, its settings' delete;
 * a stranger's card: no chat before a friend request, which it sends.
 */
@RunWith(RobolectricTestRunner::class)
class InfoCardTest {

    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }

    /**
     * Finds the first TextView, depth first, whose text matches exactly and that has a click
     * listener, so a plain label with the same words is passed over.
     */
    private fun View.textView(text: String): TextView? = when (this) {
        is TextView -> takeIf { it.text.toString() == text && it.hasOnClickListeners() }
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text) }
        else -> null
    }

    private fun cardOf(userId: Long?): InfoCardActivity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val route = SmartRouter.buildRoute(context, "//contacts/info_card")
        // With a null userId the param is left off entirely rather than passed empty.
        val intent = (if (userId == null) route else route.withParam("userId", userId)).buildIntent()
        return Robolectric.buildActivity(InfoCardActivity::class.java, intent).setup().get()
    }

    @Test
    fun colleagueCardShowsOrganisationAndDepartmentAndDeletes() {
        val owner = "13900001601"
        val colleague = "13900001602"
        TestSignIn.signInWithRole(owner, "West School")
        // The root has no parent; its returned id makes Physics its child, which the card shows as
        // "West Staff-Physics".
        val root = ContactsRoutes.putDepartment(owner, null, "West Staff", owner)
        ContactsRoutes.putDepartment(owner, root, "Physics", colleague)
        ContactsRoutes.putFriends(owner, colleague)

        // a harmless mistake: a card opened without a user fetches nothing and shows no rows
        val empty = cardOf(null)
        // Runs the posted main-thread work, so the count of zero is read after the card has set
        // itself up.
        ShadowLooper.idleMainLooper()
        assertEquals(0, empty.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)

        val card = cardOf(ContactsRoutes.userId(colleague))
        val rows = card.findViewById<RecyclerView>(R.id.recycler_view)
        // At least two rows: the organisation's and the department's.
        TestBackend.await { rows.adapter!!.itemCount >= 2 }
        // Measure and layout turn the adapter's rows into child views, so allTexts can read them.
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
        // The delete word is looked up in the dialog's own window and must be clickable, so the
        // click lands on its button.
        dialog.window!!.decorView.textView(settings.getString(R.string.contact_delete))!!.performClick()
        TestBackend.await { settings.isFinishing }

        assertTrue(settings.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        // Checked on the backend after settings finished with RESULT_OK.
        assertFalse(ContactsRoutes.areFriends(owner, colleague))
    }

    @Test
    fun strangersCardAsksForARequestBeforeAChatAndSendsOne() {
        val me = "13900001611"
        val stranger = "13900001612"
        // The stranger is a member only of South School, while me signs into West School, so the
        // two share no organisation and are not friends.
        TestBackend.start().putMemberRole(stranger, "South School")
        ContactsRoutes.putOrgMember(stranger, stranger)
        ContactsRoutes.putName(stranger, "Sun Quan")
        TestSignIn.signInWithRole(me, "West School")
        val card = cardOf(ContactsRoutes.userId(stranger))
        val name = card.findViewById<TextView>(R.id.name)
        // The name arrives from the backend, so the card is only checked once it shows.
        TestBackend.await { name.text.toString() == "Sun Quan" }
        val add = card.findViewById<View>(R.id.add_friends)
        assertEquals(View.VISIBLE, add.visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.action_more).visibility)

        // a harmless mistake: a chat with someone who is no friend yet is refused, and the card says why
        card.findViewById<View>(R.id.btn_message).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("添加对方为好友即可发送消息", CenterToast.getHolder(card)!!.textView.text.toString())

        add.performClick()
        val toApply = shadowOf(card).nextStartedActivityForResult
        val apply = Robolectric.buildActivity(ApplyActivity::class.java, toApply.intent).setup().get()
        apply.findViewById<EditText>(R.id.apply_reason).setText("Hello from West School")
        apply.findViewById<View>(R.id.send).performClick()
        TestBackend.await { apply.isFinishing }
        // Robolectric does not hand the apply screen's result back on its own; receiveResult
        // passes its code and intent to the card, which then shows the sent toast.
        shadowOf(card).receiveResult(toApply.intent, shadowOf(apply).resultCode, shadowOf(apply).resultIntent)
        ShadowLooper.idleMainLooper()
        assertEquals("已发送好友添加申请", CenterToast.getHolder(card)!!.textView.text.toString())
        assertEquals("Hello from West School", ContactsRoutes.applyReason(me, stranger))
    }
}
