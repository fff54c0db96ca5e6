/*
 * Empty LayoutFragment subclass that adds nothing to its base.
 */
package app.dalnetia.click

import home.tabs.LayoutFragment

class VisitPlaceholderFragment : LayoutFragment() {

}
