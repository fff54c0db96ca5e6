package im

import com.zalvolia.android.ecp.im.impl.richtext.RichTextParser
import com.zalvolia.android.ecp.im.impl.richtext.RichTextRenderer
import com.zalvolia.android.ecp.im.impl.richtext.SpanRendererImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A rich text body: its lines come out as text and mentions in order, unknown tags show nothing, the mentioned uids are read. */
@RunWith(RobolectricTestRunner::class)
class RichTextTest {
    private val json = """{"innerText":"hi @Ann","elementIds":["l1","l2"],"atIds":["a1"],"elements":{
        "l1":{"tag":3,"childIds":["t1","a1","x1"]},"l2":{"tag":3,"childIds":["t2"]},
        "t1":{"tag":1,"property":{"text":{"content":"hi "}}},
        "a1":{"tag":5,"property":{"at":{"userId":"42","content":"@Ann"}}},
        "x1":{"tag":4},
        "t2":{"tag":1,"property":{"text":{"content":"bye"}}}}}"""

    @Test
    fun linesMentionsAndUnknownTags() {
        val parser = RichTextParser(json)
        assertEquals("hi @Ann", parser.text)
        assertEquals(listOf(42L), parser.getAtUserIds())
        assertEquals("hi @Ann\nbye", RichTextRenderer(parser, SpanRendererImpl(false)).getSpannableString().toString())
        assertEquals("", RichTextRenderer("not json", SpanRendererImpl(false)).getSpannableString().toString())
        // a mention of an id that is no number renders where read states are shown
        val named = json.replace("\"42\"", "\"bot-1\"")
        assertEquals("hi @Ann\nbye", RichTextRenderer(named, SpanRendererImpl(true, mapOf(42L to true))).getSpannableString().toString())
    }

    @Test
    fun aTimeInMillisecondsKeepsTheBody() {
        val timed = json.replace("\"x1\":{\"tag\":4}", "\"x1\":{\"tag\":16,\"property\":{\"time\":{\"millisecondSince1970\":1700000000000}}}")
        assertEquals("hi @Ann", RichTextParser(timed).text)
    }
}
