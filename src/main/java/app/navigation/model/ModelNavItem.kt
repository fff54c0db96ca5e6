/*
 * Wraps a NavigationBarModel as a clickable, non-section row of view type 0, copying its id, name
 * and extra icon resource when constructed.
 */
package app.navigation.model

class ModelNavItem(val model: NavigationBarModel, var title: String) : NavItem() {

    override var id: String

    var name: String

    var additionalIconRes: Int

    override val viewType: Int
        get() = 0

    override val isClickable: Boolean
        get() = true

    override val isSection: Boolean
        get() = false

    init {
        id = model.id
        name = model.name
        additionalIconRes = model.additionalIconDrawableRes
    }
}
