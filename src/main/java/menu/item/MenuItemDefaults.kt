/*
 * Declares the MenuItemDefaults singleton object, which has no members here.
 */
package menu.item

object MenuItemDefaults
