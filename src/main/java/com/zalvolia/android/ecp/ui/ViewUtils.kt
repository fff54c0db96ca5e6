/*
 * Sets a view's padding, keeping each side passed as KEEP at its current value.
 */
package com.zalvolia.android.ecp.ui

import android.view.View

object ViewUtils {
    /** Passed for a side that keeps its current value. */
    const val KEEP = -3

    @JvmStatic
    fun updatePadding(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // For example, KEEP, 8, KEEP, 0 keeps left and right, and sets top to 8 and bottom to 0.
        view.setPadding(
            if (left == KEEP) view.paddingLeft else left,
            if (top == KEEP) view.paddingTop else top,
            if (right == KEEP) view.paddingRight else right,
            if (bottom == KEEP) view.paddingBottom else bottom
        )
    }
}
