/*
 * A dialog that lists the calendars passed in its arguments under "calendar_list". Picking one is
 * reported through onCalendarSelected and then closes the dialog through the adapter's close
 * callback. The cancel button only dismisses it. The list is read in onCreateView and the adapter
 * is built in onViewCreated, so callers must set onCalendarSelected before the view is created for
 * it to reach the adapter.
 */
package app.calendar.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.adapter.ChooseCalendarAdapter
import app.calendar.databinding.ChooseCalendarBinding
import app.animation.setDebouncedClick
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.adapter.ChooseCalendarItem

class ChooseCalendarDialogFragment: BaseCalendarDialog() {
    /**
     * Null until onCreateView inflates the layout, so any getBinding call made before then throws.
     */
    @JvmField
    var binding: ChooseCalendarBinding? = null
    fun getBinding(): ChooseCalendarBinding {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 3412)
        if (result.isSupported) {
            return result.result as ChooseCalendarBinding
        }
        return binding !!
    }

    private var adapter: ChooseCalendarAdapter? = null
    var calendarList: List<ChooseCalendarItem>? = null
    override fun getTheme(): Int {
        return R.style.CalendarDialogGreyTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, null, false, 3414)
        if (result.isSupported) {
            return result.result as View?
        }
        // Unchecked cast: missing arguments or a missing key leave calendarList null, and that
        // null is handed to the adapter as is.
        calendarList = arguments?.getSerializable("calendar_list") as List<ChooseCalendarItem>?
        binding = ChooseCalendarBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, null, false, 3413).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Read only once, when initView builds the adapter, so assigning it later has no effect on the
     * list.
     */
    var onCalendarSelected: ((Int, Long, String, Int) -> Unit)? = null

    private fun initView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 3411).isSupported) {
            return
        }
        // The close callback uses dismissAllowingStateLoss, so a pick made after the state has
        // been saved does not throw.
        adapter = ChooseCalendarAdapter(calendarList, onCalendarSelected) {
            dismissAllowingStateLoss()
        }

        getBinding().recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ChooseCalendarDialogFragment.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@ChooseCalendarDialogFragment.adapter
        }
        // The click is debounced, so quick repeated taps on cancel do not queue several dismiss
        // calls.
        getBinding().cancel.setDebouncedClick(onClick = {
            dismiss()
        })
    }
}
