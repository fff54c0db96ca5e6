/*
 * Adapts a conversation to an always-enabled picker item of type group, and reads each shown field
 * from the wrapped conversation when it is accessed.
 */
package app.contact.model.item

import contact.picker.click.PickerItem
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import com.zalvolia.android.ecp.model.ConversationCoreInfo

class GroupItem(val conversation: ConversationCoreInfo) : PickerItem {
    override val id: String
        get() = "${conversation.conShortId}"
    override val title: String
        get() = conversation.name
    override val subtitle: String = ""
    /**
     * The description slot carries the conversation avatar URL.
     */
    override val description: String
        get() = conversation.avatarURL
    /**
     * The tag text is whatever the class management API derives for this conversation.
     */
    override val tag: String
        get() = IClassManagementApi.conversationTypeDesc(conversation)
    override val type: String = "group"
    override val isEnabled: Boolean = true
    override val count: Int
        get() = R.drawable.contact_ic_group_default
    /**
     * Each access builds one output item with the short conversation id, avatar URL and name.
     */
    override val children: List<PickerGeneralOutputItem>
        get() = listOf(
            PickerGeneralOutputItem(
                id = conversation.conShortId,
                type = type,
                iconUrl = conversation.avatarURL,
                name = conversation.name
            )
        )
}
