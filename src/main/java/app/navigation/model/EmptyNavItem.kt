/*
 * Marks a non-clickable section row of view type 2 with the fixed id more_empty_id.
 */
package app.navigation.model

class EmptyNavItem : NavItem() {

    override val id: String
        get() = "more_empty_id"

    override val viewType: Int
        get() = 2

    override val isClickable: Boolean
        get() = false

    override val isSection: Boolean
        get() = true
}
