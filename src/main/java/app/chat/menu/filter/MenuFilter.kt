/*
 * Contract for deciding whether a menu item is shown for an item of type T.
 */
package app.chat.menu.filter

import menu.item.MenuItemModel

interface MenuFilter<in T> {
    // 返回false时，表示拒绝
    fun accept(menuItem: MenuItemModel, item: T): Boolean
}
