/*
 * Main frame pager's navigation bar models with the selected nav id.
 */
package app.frame.viewmodel.creategroup

import app.navigation.model.NavigationBarModel

data class MainFrameViewPagerData(
    val navigationBarModelList: List<NavigationBarModel>,
    val currentSelectNavId: String,
)
