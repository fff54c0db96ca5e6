/*
 * Registers the wake-up content provider under the alliance authority, then queries it twice the
 * way a partner app would. The first query carries a wrong md5 and the second carries the md5 hex
 * of the fixed alliance name. Exactly one keep-alive event must then have been sent, carrying the
 * partner's package, the query method and its aid and device id pair.
 */
package com.zalvolia.android.ecp.core

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.bytedance.alliance.base.component.BaseMainProcessProvider
import com.bytedance.common.utility.DigestUtils
import app.applog.core.event.sender.LegacyEventSender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A partner app's query of the wake-up provider is counted as a keep-alive from it; a bad md5 is not. */
@RunWith(RobolectricTestRunner::class)
class AllianceWakeUpTest {

    @Test
    fun partnerQueryIsReportedWithItsIds() {
        Robolectric.setupContentProvider(BaseMainProcessProvider::class.java, "com.zalvolia.android.ecp.alliance.provider")
        val resolver = ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver
        // The bad-md5 query builds a copy of this builder first, so its md5 is not carried into
        // the second query, which appends to this builder itself.
        val base = Uri.parse("content://com.zalvolia.android.ecp.alliance.provider").buildUpon()
            .appendQueryParameter("wakeup_aid", "1234").appendQueryParameter("wakeup_device_id", "dev9")
            .appendQueryParameter("source_app_package", "org.partner")

        resolver.query(base.build().buildUpon().appendQueryParameter("md5", "bad").build(), null, null, null, null)
        resolver.query(base.appendQueryParameter("md5", DigestUtils.md5Hex("com.bytedance.push.alliance")).build(), null, null, null, null)

        // Only keep-alive events are counted, so a count of one shows that the bad-md5 query sent
        // none.
        val events = LegacyEventSender.getSent().filter { it.optString("log_type") == "keep_alive_from_main_process" }
        assertEquals(1, events.size)
        val params = events[0].getJSONObject("params")
        assertEquals("org.partner", params.getString("package_name"))
        assertEquals("query_provider", params.getString("method"))
        // contains is used rather than equals, so other text around the 1234=dev9 pair does not
        // fail the check.
        assertTrue(params.getString("wakeup_aid_and_device_ids").contains("1234=dev9"))
    }
}
