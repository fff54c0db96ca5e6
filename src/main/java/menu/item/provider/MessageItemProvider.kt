package menu.item.provider

import android.view.View

/** Makes the view that shows a message menu's items. */
interface MessageItemProvider {
    fun createView(): View

    /** What the menu builder is given to reach the message the menu is for. */
    interface MessageItemProviderHost
}
