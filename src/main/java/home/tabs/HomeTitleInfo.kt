package home.tabs

import android.content.Context
import android.view.View

open class HomeTitleInfo {

    /**
     * One bit per title element: 1 the bar, 2 avatar, 4 name, 8 search, 0x10 menu; they are the bits
     * each tab's getTitleBarHeight() gives.
     */
    open val flags: Int get() = getTitleBarHeight()

    /**
     * Null by default, meaning no custom title view.
     */
    open fun createTitleView(context: Context): View? {
        return null
    }

    open fun getTitleBarHeight(): Int {
        // Every title element, for tabs that don't override it.
        return 63
    }
}
