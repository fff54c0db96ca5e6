/*
 * Builds a bottom-sheet menu from properties the caller sets: an optional title, one tappable row
 * per action item and an optional cancel button. onCreateView reads these properties once, so they
 * must be assigned before the view is created. Tapping cancel or any row closes the sheet.
 */
package com.zalvolia.android.ecp.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.ItemAction
import app.animation.setDebouncedClick
import com.zalvolia.android.ecp.R

class TitleBottomActionDialogFragment : RoundTopBottomSheetDialogFragment() {
    var titleItem: ItemAction? = null
    var actionItems: List<ItemAction>? = null
    var showCancelButton: Boolean = true
    var onCancelListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Nothing to show: close once the empty view is attached and hand it back
        if (actionItems.isNullOrEmpty()) {
            return View(activity).also { it.post { dismissAllowingStateLoss() } }
        }
        // With attachToRoot true and a non-null container, inflate returns the container itself,
        // so the lookups below search inside it.
        val topView =
            inflater.inflate(R.layout.fragment_title_bottom_action_dialog, container, true)
        topView.findViewById<View>(R.id.cancelBtn).apply {
            visibility = if (showCancelButton) View.VISIBLE else View.GONE
            // Cancel runs onCancelListener before dismiss, while the action rows below call
            // dismiss first and then run their listener.
            setDebouncedClick {
                onCancelListener?.invoke()
                dismiss()
            }
        }
        val mainContainer = topView.findViewById<LinearLayout>(R.id.mainContainer)
        titleItem?.let { titleItem ->
            topView.findViewById<TextView>(R.id.tv_title).apply {
                text = titleItem.text
                titleItem.color?.let {
                    // The color is turned into an Int with toInt and used as a packed ARGB color;
                    // with no color, the layout's default text color stays.
                    setTextColor(it.toInt())
                }
                visibility = View.VISIBLE
            }
        }
        actionItems?.forEach { item ->
            val view =
                inflater.inflate(R.layout.item_title_bottom_action_dialog, mainContainer, false)
                    .also {
                        // The params passed to addView replace the row layout's own root size, so
                        // each row spans the container width and wraps its height. Rows appear in
                        // list order.
                        mainContainer.addView(
                            it,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
            view.findViewById<TextView>(R.id.tv_text).apply {
                text = item.text
                item.color?.let {
                    setTextColor(it.toInt())
                }
            }
            view.setDebouncedClick {
                dismiss()
                item.listener?.invoke()
            }
        }
        return topView
    }

    override fun getTheme(): Int {
        return R.style.BottomActionDialogTheme
    }

    companion object
}
