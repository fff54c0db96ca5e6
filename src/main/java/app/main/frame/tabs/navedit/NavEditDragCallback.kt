/*
 * Drives drag reordering in the navigation-bar edit dialog's list, whose items belong to a main
 * section or a more section. getMovementFlags lets only clickable items move. onMove builds a new
 * list from the view model's navDataFlow value and relabels the moved item's section through its
 * title. It then passes the list through checkAndUpdateMoreEmptyItemInCopy with false and either
 * emits it or posts a toast when the main section would hold more than four items. clearView runs
 * when a drag ends and emits the current list again through the same helper with true. Each step
 * first consults PatchProxy.proxy and uses its result when it reports isSupported.
 */
package app.main.frame.tabs.navedit

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.navigation.model.ModelNavItem
import app.navigation.model.NavItem
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.main.frame.impl.ui.navedit.NavigationBarEditDialogFragment
import com.zalvolia.android.ecp.ui.extension.getString
import androidx.recyclerview.widget.ItemTouchHelper

class NavEditDragCallback(private val fragment: NavigationBarEditDialogFragment) :
        ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val result = PatchProxy.proxy(
            arrayOf(recyclerView, viewHolder),
            this,
            null,
            false,
            12515
        )
        if (result.isSupported) {
            return result.result as Int
        }
        val adapter = fragment.adapter
        val itemResult = PatchProxy.proxy(
            arrayOf(viewHolder, adapter),
            null,
            null,
            true,
            12544
        )
        // Items whose isClickable is false get 0, so ItemTouchHelper never starts a drag on them.
        val item = if (itemResult.isSupported) {
            itemResult.result as NavItem
        } else {
            adapter.items[viewHolder.bindingAdapterPosition]
        }
        // Drag up, down, start and end; swiping is disabled
        return if (item.isClickable) 3342387 else 0
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(recyclerView, viewHolder, target),
            this,
            null,
            false,
            12514
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Both positions index source, the list as it was before this move, throughout the checks
        // below.
        val fromPosition = viewHolder.bindingAdapterPosition
        val targetPosition = target.bindingAdapterPosition
        Log.d(
            "NavEditDialogFragment",
            "fromPosition: $fromPosition, targetPosition: $targetPosition"
        )

        // The move works on the view model's navDataFlow value, not on the adapter, and takes
        // effect only when emitNavEditData publishes the result.
        val viewModel = NavigationBarEditDialogFragment.getViewModelOf(fragment)

        val moveResult = PatchProxy.proxy(
            arrayOf(fromPosition, targetPosition),
            viewModel,
            null,
            false,
            12745
        )
        if (moveResult.isSupported) {
            return moveResult.result as Boolean
        }
        val source = viewModel.navDataFlow.value
        val listResult = PatchProxy.proxy(
            arrayOf(source, fromPosition, targetPosition),
            null,
            null,
            true,
            12301
        )
        val newList: List<NavItem>
        if (listResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            newList = listResult.result as List<NavItem>
        } else {
            // Changes go to a copy, so source stays unchanged for the section checks that use the
            // original positions.
            val mutableList = source.toMutableList()
            // The main title and the homepage entry can't be replaced
            val mainTitleResult = PatchProxy.proxy(arrayOf(targetPosition, source), null, null, true, 12296)
            val isMainTitle = if (mainTitleResult.isSupported) {
                mainTitleResult.result as Boolean
            } else {
                targetPosition == source.indexOfFirst { it.id == "main_title" }
            }
            // A target on main_title or homepage leaves newList as an unchanged copy of source.
            if (!isMainTitle) {
                val homepageResult = PatchProxy.proxy(arrayOf(targetPosition, source), null, null, true, 12310)
                val isHomepage = if (homepageResult.isSupported) {
                    homepageResult.result as Boolean
                } else {
                    targetPosition == source.indexOfFirst { it.id == "homepage" }
                }
                if (!isHomepage) {
                    // Removing first shifts later items down by one, so adding at targetPosition
                    // lands the item at the target's old index. For example, moving 1 to 3 in
                    // [a,b,c,d] gives [a,c,d,b].
                    val fromData = mutableList.removeAt(fromPosition) as ModelNavItem
                    val copyResult = PatchProxy.proxy(arrayOf<Any>(), fromData, null, false, 12280)
                    val copyOfFromData = if (copyResult.isSupported) {
                        copyResult.result as ModelNavItem
                    } else {
                        // Builds a new ModelNavItem from model and title, so setting its title
                        // below leaves fromData untouched.
                        ModelNavItem(fromData.model, fromData.title)
                    }

                    // Main to more: a target on the more title, inside the more section, or on the
                    // more_empty_id item relabels the copy as more_type.
                    if (IMApi.IMApiHelper.isInMainSection(fromPosition, source) && run {
                            val toMoreResult = PatchProxy.proxy(arrayOf(targetPosition, source), null, null, true, 12307)
                            if (toMoreResult.isSupported) {
                                toMoreResult.result as Boolean
                            } else {
                                IMApi.IMApiHelper.isMoreTitleAt(targetPosition, source) || IMApi.IMApiHelper.isInMoreSection(targetPosition, source) || run {
                                    val moreEmptyResult = PatchProxy.proxy(arrayOf(targetPosition, source), null, null, true, 12306)
                                    if (moreEmptyResult.isSupported) {
                                        moreEmptyResult.result as Boolean
                                    } else {
                                        targetPosition == source.indexOfFirst { it.id == "more_empty_id" }
                                    }
                                }
                            }
                        }
                    ) {
                        copyOfFromData.title = "more_type"
                    } else if (IMApi.IMApiHelper.isInMoreSection(fromPosition, source) && run {
                            val toMainResult = PatchProxy.proxy(arrayOf(targetPosition, source), null, null, true, 12298)
                            if (toMainResult.isSupported) {
                                toMainResult.result as Boolean
                            } else {
                                IMApi.IMApiHelper.isInMainSection(targetPosition, source) || IMApi.IMApiHelper.isMoreTitleAt(targetPosition, source)
                            }
                        }
                    ) {
                        copyOfFromData.title = "main_type"
                    }
                    mutableList.add(targetPosition, copyOfFromData)
                }
            }
            newList = mutableList
        }
        val filteredList = IMApi.IMApiHelper.checkAndUpdateMoreEmptyItemInCopy(newList, false)
        // The limit 4 appears here, in the count check and in the tip string, so all three must
        // change together. With five main_type items the move is refused: the toast is posted and
        // nothing is emitted, so the list stays as it was.
        val overCountResult = PatchProxy.proxy(arrayOf(filteredList, 4), null, null, true, 12303)
        val isMainOverCount = if (overCountResult.isSupported) {
            overCountResult.result as Boolean
        } else {
            val countResult = PatchProxy.proxy(arrayOf(filteredList), null, null, true, 12292)
            val mainCount = if (countResult.isSupported) {
                countResult.result as Int
            } else {
                filteredList.filter { it is ModelNavItem && it.title == "main_type" }.size
            }
            mainCount > 4
        }
        if (isMainOverCount) {
            viewModel.postToastEvent(R.string.navigation_edit_max_count_tip.getString(4))
        } else {
            viewModel.emitNavEditData(filteredList)
        }

        // Returns true even when the move was refused or the target was protected, so
        // ItemTouchHelper treats every onMove as done.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (PatchProxy.proxy(
                arrayOf(recyclerView, viewHolder),
                this,
                null,
                false,
                12516
            ).isSupported
        ) {
            return
        }
        // super.clearView resets the dragged view's appearance before the list is emitted again.
        super.clearView(recyclerView, viewHolder)
        val viewModel = NavigationBarEditDialogFragment.getViewModelOf(fragment)
        // This emit passes true to checkAndUpdateMoreEmptyItemInCopy where onMove passes false,
        // and it is skipped when the proxy reports isSupported.
        if (!PatchProxy.proxy(arrayOf<Any>(), viewModel, null, false, 12746).isSupported) {
            viewModel.emitNavEditData(IMApi.IMApiHelper.checkAndUpdateMoreEmptyItemInCopy(viewModel.navDataFlow.value, true))
        }
    }
}
