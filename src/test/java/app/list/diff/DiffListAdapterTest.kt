/*
 * Checks that when two submits overlap, only the later list and its callback take effect, by
 * forcing both diffs to finish before the main looper delivers either result.
 */
package app.list.diff

import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DiffListAdapterTest {

    @Test
    fun onlyTheLatestSubmitIsApplied() {
        val adapter = DiffListAdapter()
        adapter.submitList(listOf("a"))
        // Read straight after the call, without idling the looper.
        assertEquals(listOf("a"), adapter.items)

        val applied = mutableListOf<Int>()
        adapter.submitList(listOf("a", "b")) { applied += 1 }
        // Submitted before the earlier diff's result has been applied, so this submit is the
        // latest one.
        adapter.submitList(listOf("c")) { applied += 2 }
        // both diffs run on the adapter's pool: once it has run them, both results wait on the main looper
        val pool = DiffListAdapter::class.java.getDeclaredField("executor").apply { isAccessible = true }.get(adapter) as ExecutorService
        // shutdown lets the queued diffs finish but accepts no new work. awaitTermination then
        // waits up to 20 seconds, and the test fails if they run longer.
        pool.shutdown()
        assertTrue(pool.awaitTermination(20, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()

        // Callback 1 never runs: the older result is not applied once a newer submit exists.
        assertEquals(listOf(2), applied)
        assertEquals(listOf("c"), adapter.items)
        assertEquals(1, adapter.itemCount)
    }
}
