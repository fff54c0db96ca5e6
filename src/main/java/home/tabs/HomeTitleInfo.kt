package home.tabs

import android.content.Context
import android.view.View

open class HomeTitleInfo {

    /**
     * Null by default, meaning no custom title view.
     */
    open fun createTitleView(context: Context): View? {
        return null
    }

    open fun getTitleBarHeight(): Int {
        // Default height used by subclasses that don't override it.
        return 63
    }
}
