/*
 * Base bottom-sheet dialog for the calendar screens, using the calendar dialog theme. On start it
 * stretches the sheet container to full height. After layout, it makes the content view's
 * grandparent follow the sheet as it slides, and it dismisses when the sheet reaches the hidden
 * state. bottomSheetBehavior is never assigned here, so these callbacks attach only if a subclass
 * sets it before the posted block runs.
 */
package app.calendar.dialog

import android.view.View
import android.view.ViewGroup
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.dialog.RoundTopBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class BaseCalendarDialog : RoundTopBottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun getTheme(): Int {
        return R.style.CalendarDialogTheme
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The non-null cast throws if the dialog has no view with this id.
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet) as View
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        val contentView = view
        // Posting waits until the view is attached, so that its parent chain exists when it is
        // read.
        contentView?.post {
            (contentView.parent?.parent as? View)?.let { parent ->
                bottomSheetBehavior?.setBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            parent.translationY = 0f
                            dismissAllowingStateLoss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // At slideOffset 1 (expanded) the shift is 0. For a sheet 800 px tall, an
                        // offset of 0.5 shifts it by 400. Negative offsets on the way to hidden
                        // push it past the full height.
                        parent.translationY = bottomSheet.height * (1 - slideOffset)
                    }
                })

            }
        }
    }
}
