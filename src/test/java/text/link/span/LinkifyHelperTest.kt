/*
 * Checks that LinkifyHelper.linkify turns the two web addresses in a mixed-language text into link
 * spans whose clicks hand each URL to the listener.
 */
package text.link.span

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LinkifyHelperTest {

    @Test
    fun addressesBecomeLinksOpeningTrustedUrls() {
        val opened = mutableListOf<String>()
        var found = 0
        val text = LinkifyHelper.linkify("课表见 www.example.com/a?b=1 或 http://school.cn", 0, object : LinkifyHelper.LinkSpan.LinkClickListener {
            override fun onUrlLinkClick(url: String) { opened += url }
        }) { found++ }

        val spans = text.getSpans(0, text.length, LinkifyHelper.LinkSpan::class.java)
        spans.forEach { it.onClick(View(RuntimeEnvironment.getApplication())) }
        assertEquals(1, found)
        assertEquals(listOf("https://www.example.com/a?b=1", "http://school.cn"), opened)
    }
}
