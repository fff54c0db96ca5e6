/*
 * Base for navigation rows: id, view type, clickability and section flag.
 */
package app.navigation.model

abstract class NavItem {
    abstract val id: String

    abstract val viewType: Int

    abstract val isClickable: Boolean

    abstract val isSection: Boolean
}
