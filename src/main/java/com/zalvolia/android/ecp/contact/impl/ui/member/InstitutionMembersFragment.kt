/*
 * Shows a member list whose rows open either a deeper level or a user card, and keeps the activity
 * title in step with the shown path. Clicks on MembersSourceItem rows go through the list adapter
 * registered here: an item that yields a members loader hands it to getViewModel(), and a "user"
 * item opens the card. showItems passes data to the base class, then sets the title on the
 * activity-scoped MembersActivityViewModel.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member

import androidx.fragment.app.activityViewModels
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.contact.api.ContactsDelegate
import app.diff.DiffAdapter
import contact.ui.state.item.MemberListAdapter
import contact.ui.state.source.MembersSourceItem

open class InstitutionMembersFragment : AbsInstitutionMembersFragment() {
    /**
     * Scoped to the activity, so the title set here is shared with the hosting activity.
     */
    private val viewModel by activityViewModels<MembersActivityViewModel>()

    override fun registerAdapterTypes(diffAdapter: DiffAdapter) {
        // When PatchProxy.proxy reports isSupported, the method returns without registering
        // anything.
        if (PatchProxy.proxy(
                arrayOf(diffAdapter),
                this,
                null,
                false,
                6974
            ).isSupported
        ) {
            return
        }
        diffAdapter.register(
            MembersSourceItem::class.java, MemberListAdapter().apply {
                // Items with a loader open the next level, user items open the user card
                clickListener = {
                    val memberLoader = it.createMembersLoader()
                    if (memberLoader != null) {
                        getViewModel().applyMembersLoader(memberLoader)
                    } else if (it.type == "user") {
                        // Ids that don't parse as a Long, such as "abc", open no card, and the
                        // click is ignored.
                        val userId = it.id.toLongOrNull()
                        if (userId != null) {
                            ContactsDelegate.launchUserCard(requireContext(), userId)
                        }
                    }
                }
            }
        )
    }

    override fun showItems(data: List<String>) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data),
                this,
                null,
                false,
                6975
            ).isSupported
        ) {
            return
        }
        super.showItems(data)
        // The last entry of the path becomes the title, so ["Address book", "Sales"] gives
        // "Sales", and an empty list gives an empty title.
        viewModel.setTitle(data.lastOrNull().orEmpty())
    }

    companion object
}
