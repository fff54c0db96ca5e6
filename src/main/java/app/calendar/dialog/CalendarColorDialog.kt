/*
 * Bottom sheet that offers twelve calendar colors in a six-column grid. ColorAdapter gets the
 * list, the preselected position and dismissCallback, and closes the sheet through onChoose.
 * Colors are resolved when the dialog is constructed. The view binding is set in onCreateView and
 * read through bind afterwards. When the system restores the sheet, it comes back through the
 * no-argument constructor with position -1 and an empty callback, and it closes itself instead of
 * building the grid.
 */
package app.calendar.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.animation.click
import app.calendar.adapter.ColorAdapter
import app.calendar.databinding.CalendarColorDialogBinding
import calendar.util.CalendarUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.getScale

class CalendarColorDialog(private val selectPosition: Int, private val dismissCallback: (Int) -> Unit) : BaseCalendarDialog() {

    /** Lets the system rebuild the sheet after the activity is recreated. */
    constructor() : this(-1, {})

    private var binding: CalendarColorDialogBinding? = null
    /**
     * Throws if read before onCreateView has assigned binding.
     */
    private val bind : CalendarColorDialogBinding get() = binding!!
    /**
     * Order matters: positions passed to and from ColorAdapter index into this list, from 0 to 11.
     */
    private val colors = ArrayList(listOf(
        CalendarUtils.getColor2(R.color.calendar_selected_0),
        CalendarUtils.getColor2(R.color.calendar_selected_1),
        CalendarUtils.getColor2(R.color.calendar_selected_2),
        CalendarUtils.getColor2(R.color.calendar_selected_3),
        CalendarUtils.getColor2(R.color.calendar_selected_4),
        CalendarUtils.getColor2(R.color.calendar_selected_5),
        CalendarUtils.getColor2(R.color.calendar_selected_6),
        CalendarUtils.getColor2(R.color.calendar_selected_7),
        CalendarUtils.getColor2(R.color.calendar_selected_8),
        CalendarUtils.getColor2(R.color.calendar_selected_9),
        CalendarUtils.getColor2(R.color.calendar_selected_10),
        CalendarUtils.getColor2(R.color.calendar_selected_11),
    ))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CalendarColorDialogBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // Rebuilt by the system, the sheet has nobody to answer, so it closes once shown.
            view.post { dismissAllowingStateLoss() }
            // Returning here keeps the empty restored callback from ever reaching an adapter.
            return
        }
        val adapter = ColorAdapter(
            colors = colors,
            recyclerView = bind.colorRecyclerView,
            selectPosition = selectPosition,
            onDismiss = dismissCallback,
            onChoose = { dismissAllowingStateLoss() }
        )
        bind.apply {
            // The span count of 6 must match the column count given to GridSpacingDecoration
            // below.
            colorRecyclerView.layoutManager = GridLayoutManager(requireContext(), 6)
            // Spacing values are 24 and 16 dp, scaled and rounded: at density 2.0 and scale 1.0
            // they become 48 and 32 pixels.
            colorRecyclerView.addItemDecoration(GridSpacingDecoration(6,
                (AppConfigDelegate.getContext().resources.displayMetrics.density * 24 * getScale() + 0.5f).toInt(),
                (AppConfigDelegate.getContext().resources.displayMetrics.density * 16 * getScale() + 0.5f).toInt()))
            colorRecyclerView.adapter = adapter
            /* 返回按钮 */
            backImage.click { dismissAllowingStateLoss() }
        }
    }

    companion object
}
