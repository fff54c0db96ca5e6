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
     * Returns a drawable resource id used as the avatar placeholder: a group icon for group
     * matches, otherwise the default avatar.
     */
    override fun getCount(): Int = if (matchItem.searchType == SearchType.Group.value) {
        R.drawable.ic_group_avatar_default
    } else {
        R.drawable.ic_avatar_default
    }

    override fun getDescription(): String = matchItem.iconURL

    override fun isEnabled(): Boolean = true

    override fun getSubtitle(): String = matchItem.content

    override fun getId(): String = matchItem.iD

    override fun getTitle(): String = matchItem.title

    /**
     * Empty string, never null.
     */
    override fun getTag(): String? = ""

    /**
     * Every search type other than Contacts maps to "group", although getChildren returns nothing
     * for unknown types.
     */
    override fun getType(): String = if (matchItem.searchType == SearchType.Contacts.value) {
        "user"
    } else {
        "group"
    }

    override fun getChildren(): List<PickerGeneralOutputItem> {
        // A non-numeric id yields no children rather than throwing.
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
