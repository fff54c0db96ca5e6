/*
 * Function object that returns true only for navigation items that are EmptyNavItem instances.
 */
package com.zalvolia.android.ecp.main.frame.impl.data

import app.navigation.model.EmptyNavItem
import app.navigation.model.NavItem

object EmptyNavItemPredicate: (NavItem) -> Boolean {
    override fun invoke(navItem: NavItem): Boolean {
        return navItem is EmptyNavItem
    }
}
