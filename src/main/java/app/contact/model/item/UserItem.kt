/*
 * Adapts a friend record to an always-enabled picker item of type user, with the user id as its
 * key and the avatar URL in the description slot.
 */
package app.contact.model.item

import contact.picker.click.PickerItem
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import com.zalvolia.android.ecp.model.FriendInfo

class UserItem(val friendInfo: FriendInfo) : PickerItem {
    override val id: String
        get() = "${friendInfo.userID}"
    override val title: String
        get() = friendInfo.name
    override val subtitle: String = ""
    override val description: String
        get() = friendInfo.avatarURL
    override val tag: String = ""
    override val type: String = "user"
    /**
     * Drawable resource id of the default avatar.
     */
    override val count: Int
        get() = R.drawable.ic_avatar_default
    /**
     * Built on each access as one output item holding the user id, avatar URL and name.
     */
    override val children: List<PickerGeneralOutputItem>
        get() = listOf(
            PickerGeneralOutputItem(
                id = friendInfo.userID,
                type = type,
                iconUrl = friendInfo.avatarURL,
                name = friendInfo.name
            )
        )
    override val isEnabled: Boolean = true
}
