/*
 * Defines an abstract, index-based list of application entries that subclasses implement. Callers
 * can read, move and remove items by position, and each item reports its application info, span
 * size, position and whether it can be dragged.
 */
package app.apps.model

import com.zalvolia.android.ecp.model.ApplicationInfo

/**
 * 
 * abstract list to describe application info list behaviour
 */
abstract class EditableAppList {

    abstract fun moveItem(from: Int, to: Int)

    abstract fun removeItem(position: Int)

    abstract fun getItem(position: Int): AppListItem

    abstract val count: Int

    abstract class AppListItem {

        abstract val applicationInfo: ApplicationInfo

        abstract val spanSize: Int

        abstract val position: Int

        abstract val isDraggable: Boolean
    }
}
