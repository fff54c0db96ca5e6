/*
 * Carries one friend application record with every server field nullable, plus a non-null loading
 * flag.
 */
package app.contact.model.item

data class FriendApplyData(
    val applyId: Long?,
    val appId: Int?,
    val fromUserId: Long?,
    val fromUserName: String?,
    val fromUserAvatar: String?,
    val toUserId: Long?,
    val applyStatus: Int?,
    val createTime: Long?,
    val updateTime: Long?,
    val applyReason: String?,
    val loading: Boolean
)
