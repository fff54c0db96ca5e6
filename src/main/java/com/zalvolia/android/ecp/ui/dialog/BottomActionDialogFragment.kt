/*
 * Shows a list of tappable text rows with an optional cancel button inside the rounded bottom
 * sheet. newInstance stores the rows, the cancel flag and the cancel callback in plain fields
 * rather than in arguments. onCreateView then builds one row view per item from them and hides the
 * divider under the last row. Every tap starts the parent class's animated dismiss.
 */
package com.zalvolia.android.ecp.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zalvolia.android.ecp.R
import app.animation.setDebouncedClick
import app.dialog.ItemProps

class BottomActionDialogFragment : RoundTopBottomSheetDialogFragment() {

    private var items: List<ItemProps>? = null
    private var showCancelButton: Boolean = true
    private var onCancelListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no items, it returns an empty placeholder view and dismisses once that view is
        // attached, after the show animation has started.
        if (items.isNullOrEmpty()) {
            return View(activity).also { it.post { dismissAllowingStateLoss() } }
        }
        activity.let {
            val rootView =
                inflater.inflate(R.layout.bottom_action_dialog_view, container, true)
            val cancelBtn = rootView.findViewById<View>(R.id.cancelBtn)
            // GONE rather than INVISIBLE, so a hidden cancel button takes no space.
            cancelBtn.visibility = if (showCancelButton) View.VISIBLE else View.GONE
            // The cancel callback runs before the animated dismiss starts.
            cancelBtn.setDebouncedClick {
                onCancelListener?.invoke()
                dismiss()
            }
            val mainContainer = rootView.findViewById<LinearLayout>(R.id.mainContainer)
            items?.forEachIndexed { index, itemProps ->
                val inflatedRoot = inflater.inflate(
                    R.layout.bottom_action_dialog_item,
                    mainContainer,
                    false
                )
                // Explicit params make each row fill the width and wrap its height, whatever the
                // item layout says.
                mainContainer.addView(inflatedRoot, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                val textView = inflatedRoot.findViewById<TextView>(R.id.textView)
                textView.text = itemProps.text
                itemProps.color?.let {
                    textView.setTextColor(it)
                }
                // Only the last row loses its divider; with 3 items, index 2 hides it.
                if (index == items!!.size - 1) {
                    inflatedRoot.findViewById<View>(R.id.diverLine).visibility = View.GONE
                }
                inflatedRoot.setDebouncedClick {
                    // Dismiss starts first, so the item's listener runs while the exit animation
                    // is playing.
                    dismiss()
                    itemProps.listener.invoke()
                }
            }
            return rootView
        }
    }

    companion object {
        /**
         * Callers must create the fragment here; an instance built any other way has no items and
         * dismisses itself right after showing.
         */
        fun newInstance(
            items: List<ItemProps>?,
            showCancelButton: Boolean = true, onCancelListener: (() -> Unit)? = null
        ): BottomActionDialogFragment {
            val fragment = BottomActionDialogFragment()
            fragment.items = items
            fragment.showCancelButton = showCancelButton
            fragment.onCancelListener = onCancelListener
            return fragment
        }
    }
}
