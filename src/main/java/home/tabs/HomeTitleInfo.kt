package home.tabs

import android.content.Context
import android.view.View

open class HomeTitleInfo {

    /**
     * One bit per title element: 1 the bar, 2 avatar, 4 name, 8 search, 0x10 menu. All are shown
     * unless a tab overrides this.
     */
    open val flags: Int = 0x1F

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
