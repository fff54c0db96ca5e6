/*
 * Bundles a button's text, resource id, click listener and two flags.
 */
package app.web.callback

import android.view.View

data class FloatButton(
    val isAdd: Boolean,
    val text: String,
    val resId: Int,
    val dismissDialog: Boolean,
    val onClickListener: View.OnClickListener
)
