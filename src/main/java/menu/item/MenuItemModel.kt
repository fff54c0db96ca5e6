package menu.item

/**
 * Menu item model.
 */
data class MenuItemModel(
    val id: Int,
    val label: String?,
    val iconDrawable: Int?,
    val listener: (MenuItemModel) -> Unit
)
