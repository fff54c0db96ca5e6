/*
 * Redraws the strip of picked attendees and the confirm button from the fragment's current picks;
 * AddAttendeeFragment.refreshSelectionDisplay posts it to the main thread. With at least one pick,
 * it refills the adapter with the non-null icon URLs in pick order, shows the strip, scrolls to
 * the last chip and arms confirm. A confirm click copies the picked results into resultList, hands
 * them to onSelectionConfirmed and dismisses the dialog. With no picks, it hides the strip,
 * recolors confirm and removes its click listener.
 */
package app.calendar.ui.action

import android.view.View
import app.animation.UiUtils
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AddAttendeeFragment

class RefreshSelectionRunnable(private val fragment: AddAttendeeFragment) : Runnable {
    override fun run() {
        // When PatchProxy.proxy reports isSupported, this run leaves every view untouched.
        if (PatchProxy.proxy(arrayOf(), this, null, false, 2114).isSupported) return

        if (fragment.selectedIdToIconUrl.size > 0) {
            fragment.adapter?.items?.clear()
            for (entry in fragment.selectedIdToIconUrl.entries) {
                // A pick whose icon URL is null gets no chip, so the strip can hold fewer chips
                // than there are picks. For example, two picks with one null URL give one chip and
                // scroll target 0.
                val hurl = entry.value ?: continue
                fragment.adapter?.items?.add(hurl)
            }
            fragment.adapter?.notifyDataSetChanged()
            AddAttendeeFragment.bindingOf(fragment).chooseList.visibility = View.VISIBLE
            // Scrolls toward the newest chip; for example, three chips target index 2. With no chip
            // there is nothing to scroll to, and position -1 would throw.
            val lastChip = (fragment.adapter?.items?.size ?: 0) - 1
            if (lastChip >= 0) AddAttendeeFragment.bindingOf(fragment).chooseList.smoothScrollToPosition(lastChip)
            AddAttendeeFragment.bindingOf(fragment).confirmButton.setTextColor(fragment.defaultColor)

            // This listener is set again on each refresh while something is picked, and the else
            // branch removes it.
            UiUtils.setDebouncedClick(AddAttendeeFragment.bindingOf(fragment).confirmButton, onClick = {
                if (!PatchProxy.proxy(arrayOf(), this, null, false, 2113).isSupported) {
                    if (!PatchProxy.proxy(arrayOf(fragment), null, null, true, 2174).isSupported) {
                        if (!PatchProxy.proxy(arrayOf(), fragment, null, false, 2158).isSupported) {
                            // Entries are appended in pick order, because selectedMatchResults is
                            // a LinkedHashMap. resultList is appended to, not replaced.
                            for (entry in fragment.selectedMatchResults.entries) {
                                fragment.resultList.add(entry.value)
                            }
                            fragment.onSelectionConfirmed?.invoke(fragment.resultList)
                            fragment.dismiss()
                        }
                    }
                }
            })
        } else {
            AddAttendeeFragment.bindingOf(fragment).chooseList.visibility = View.GONE
            // With nothing picked, confirm takes highlightColor and has no listener, so taps do
            // nothing until a pick arms it again.
            AddAttendeeFragment.bindingOf(fragment).confirmButton.setTextColor(fragment.highlightColor)
            AddAttendeeFragment.bindingOf(fragment).confirmButton.setOnClickListener(null)
        }
    }
}
