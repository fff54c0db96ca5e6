/*
 * Adapts a search MatchItem to PickerItem, computing each property on access from the wrapped
 * item. It maps the search type to an avatar default, a user or group type string and a list of
 * output items.
 */
package contact.picker.click.search

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import com.zalvolia.android.ecp.model.MatchItem
import com.zalvolia.android.ecp.model.SearchType
import contact.picker.click.PickerItem

/**
 * @description: wraps a search MatchItem as a picker item
 */
class MatchItemWrapper(val matchItem: MatchItem) : PickerItem {
    /**
     * Group matches get the group avatar drawable; every other search type falls back to the user
     * avatar.
     */
    override val count: Int get() = if (matchItem.searchType == SearchType.Group.value) {
        R.drawable.ic_group_avatar_default
    } else {
        R.drawable.ic_avatar_default
    }

    override val description: String get() = matchItem.iconURL

    override val isEnabled: Boolean get() = true

    override val subtitle: String get() = matchItem.content

    override val id: String get() = matchItem.iD

    override val title: String get() = matchItem.title

    override val tag: String get() = ""

    /**
     * Only Contacts maps to "user"; Group and any unknown type map to "group".
     */
    override val type: String get() = if (matchItem.searchType == SearchType.Contacts.value) {
        "user"
    } else {
        "group"
    }

    override val children: List<PickerGeneralOutputItem> get() {
        // An iD that is not numeric yields no children. For example, iD "123" on a Contacts match
        // gives one user item with id 123, while "abc" gives an empty list, as does an unknown
        // search type.
        val longId = matchItem.iD.toLongOrNull() ?: return emptyList()
        return when (matchItem.searchType) {
            SearchType.Contacts.value -> listOf(
                PickerGeneralOutputItem(
                    longId,
                    "user",
                    matchItem.iconURL,
                    matchItem.title
                )
            )

            SearchType.Group.value -> listOf(
                PickerGeneralOutputItem(
                    longId,
                    "group",
                    matchItem.iconURL,
                    matchItem.title
                )
            )

            else -> emptyList()
        }
    }
}
