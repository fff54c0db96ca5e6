package app.list.diff

import android.os.Looper
import org.junit.Assert.assertEquals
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
        assertEquals(listOf("a"), adapter.items)

        val applied = mutableListOf<Int>()
        adapter.submitList(listOf("a", "b")) { applied += 1 }
        adapter.submitList(listOf("c")) { applied += 2 }
        val end = System.currentTimeMillis() + 5000
        while (applied.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(2), applied)
        assertEquals(listOf("c"), adapter.items)
        assertEquals(1, adapter.itemCount)
    }
}
