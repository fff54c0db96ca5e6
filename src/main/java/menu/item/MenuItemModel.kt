package menu.item

/**
 * Menu item model.
 */
data class MenuItemModel(
    val id: Int,
    val label: String?,
    val iconDrawable: Int?,
    @JvmField val listener: (MenuItemModel) -> Unit
)
