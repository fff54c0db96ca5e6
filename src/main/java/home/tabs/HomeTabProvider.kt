/*
 * Contract a home tab implements to supply its content fragment, title, and optional red point and
 * background.
 */
package home.tabs

import androidx.annotation.DrawableRes
import tree.node.TreeTracker

interface HomeTabProvider {
    fun getFragment(): LayoutFragment
    fun getIHomeTitleInfo(): HomeTitleInfo
    /**
     * Get red point info for tab
     */
    fun getTabRedPointManager(): TreeTracker?

    @DrawableRes
    fun getBackgroundDrawable(): Int?
}
