/*
 * Launches the deeplink activity with a VIEW intent for each link and checks the activity it
 * starts next. A link whose path names a module opens the main activity, while a bare route link
 * opens the screen of that route.
 */
package com.zalvolia.android.ecp.deeplink

import android.content.Intent
import android.net.Uri
import com.zalvolia.android.ecp.login.PhoneInputActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A deeplink opens the screen its route names, through the app's route table. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkActivityTest {

    /**
     * setup() runs the whole start-up, so by now the activity has forwarded the link and is
     * finishing; nextStartedActivity is the intent it sent on.
     */
    private fun open(link: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun moduleLinkOpensHomeOnItsTab() {
        // The path's first segment becomes the tab extra, and conversation_id is copied over as a
        // string extra.
        val next = open("ecp://links.example/message/open?conversation_id=7")
        assertEquals("com.zalvolia.android.ecp.main.frame.impl.MainActivity", next.component!!.className)
        assertEquals("message", next.getStringExtra("select_home_tab"))
        assertEquals("7", next.getStringExtra("conversation_id"))
    }

    @Test
    fun unhandledModuleOpensHomeWithDecodedParams() {
        // Percent-decoding turns %20 into a space and %25 and %26 into % and &, so note arrives as
        // "5% & more"; a task path selects no tab.
        val next = open("ecp://links.example/task/open?title=a%20b&note=5%25%20%26%20more")
        assertEquals("com.zalvolia.android.ecp.main.frame.impl.MainActivity", next.component!!.className)
        assertEquals("a b", next.getStringExtra("title"))
        assertEquals("5% & more", next.getStringExtra("note"))
        assertNull(next.getStringExtra("select_home_tab"))
    }

    @Test
    fun otherLinkOpensItsRoute() {
        val next = open("ecp://phone_input")
        assertEquals(PhoneInputActivity::class.java.name, next.component!!.className)
    }
}
