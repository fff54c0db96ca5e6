package menu.item

/**
 * The action of a reaction menu entry: the menu item model whose listener runs on click.
 */
class ReactionAction(@JvmField val model: MenuItemModel)
