/*
 * Looks up tabs by id: a known id gives its own fragment, while an unknown id gives a calendar
 * page and no red point manager.
 */
package com.zalvolia.android.ecp.main.frame

import app.main.frame.tabfragment.CalendarFragment
import app.main.frame.tabfragment.DataBoardFragment
import app.main.frame.tabs.TabPageSpecs
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen's tabs: each id finds its page through the registered tab services. */
@RunWith(RobolectricTestRunner::class)
class TabPageSpecsTest {

    @Test
    fun idsFindTheirPagesAndUnknownOnesTheEmptyTab() {
        assertTrue(TabPageSpecs.getTabPageSpec("dataBoard").getFragment() is DataBoardFragment)
        // An id with no registered page, such as this one, gets a calendar fragment rather than a
        // failure.
        assertTrue(TabPageSpecs.getTabPageSpec("somethingNew").getFragment() is CalendarFragment)
        assertNull(TabPageSpecs.getRedPointManager("somethingNew"))
    }
}
