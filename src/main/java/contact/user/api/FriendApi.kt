/*
 * Declares suspend calls for friendship features: reading a user card, listing friends and new
 * friends, phone search, starting, updating and deleting friend applications or friends, and batch
 * user lookup. Each call returns its own response model and must be called from a coroutine.
 */
package contact.user.api

import com.zalvolia.android.ecp.model.DeleteUserFriendResp
import com.zalvolia.android.ecp.model.FriendApplyStatus
import com.zalvolia.android.ecp.model.GetUserCardResp
import com.zalvolia.android.ecp.model.GetUserFriendsResp
import com.zalvolia.android.ecp.model.GetUserNewFriendsResp
import com.zalvolia.android.ecp.model.MGetUserInfoResp
import com.zalvolia.android.ecp.model.SearchUserByPhoneResp
import com.zalvolia.android.ecp.model.StartFriendApplyResp
import com.zalvolia.android.ecp.model.UpdateFriendApplyResp

interface FriendApi {

    suspend fun getUserCard(userId: Long): GetUserCardResp

    /**
     * Applies the given FriendApplyStatus to the application identified by applyId.
     */
    suspend fun updateFriendApply(applyId: Long, status: FriendApplyStatus): UpdateFriendApplyResp

    suspend fun getUserFriends(): GetUserFriendsResp

    suspend fun searchUserByPhone(phone: String): SearchUserByPhoneResp

    suspend fun getUserNewFriends(): GetUserNewFriendsResp

    /**
     * The remark is sent along with the application to toUserId.
     */
    suspend fun startFriendApply(toUserId: Long, remark: String): StartFriendApplyResp

    suspend fun deleteUserFriend(userId: Long): DeleteUserFriendResp

    /**
     * Fetches info for several users in a single call.
     */
    suspend fun getUsersInfo(userIds: List<Long>): MGetUserInfoResp
}
