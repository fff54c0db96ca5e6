/*
 * Non-clickable section header row of view type 1, carrying a caller-given title and id.
 */
package app.navigation.model

class TitledNavItem(val title: String, override var id: String) : NavItem() {

    override val viewType: Int
        get() = 1

    override val isClickable: Boolean
        get() = false

    override val isSection: Boolean
        get() = true
}
