package app.base.common.ui.view.util

import android.content.Context
import android.view.View

object DisplayHelper {
    /** Passed for a dimension that keeps its current value. */
    const val KEEP = -3

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Sets the view's layout width and height; a view not yet given layout params is left as is.
     */
    @JvmStatic
    fun updateSize(view: View, width: Int, height: Int) {
        val params = view.layoutParams ?: return
        if (width != KEEP) params.width = width
        if (height != KEEP) params.height = height
        view.layoutParams = params
    }

    /** Changes the visibility only when it differs; a null view is ignored. */
    @JvmStatic
    fun setVisibility(view: View?, visibility: Int) {
        if (view != null && view.visibility != visibility) {
            view.visibility = visibility
        }
    }
}
