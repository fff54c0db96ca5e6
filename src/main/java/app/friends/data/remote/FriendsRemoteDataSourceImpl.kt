/*
 * Turns a callback-based account and user-info RPC service into suspend functions for the friends
 * feature. Each public method builds a request object, logs it, and passes the request plus a
 * matching callback to the service. It then waits inside suspendCancellableCoroutine until that
 * callback resumes the continuation. The nested callback classes are the only way a response or
 * RpcException reaches the caller, so each method and its callback share one continuation. Nothing
 * is stored between calls, and the shared instance holds no state.
 */
package app.friends.data.remote

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.DeleteUserFriendReq
import com.zalvolia.android.ecp.model.DeleteUserFriendResp
import com.zalvolia.android.ecp.model.FriendApplyStatus
import com.zalvolia.android.ecp.model.GetUserCardReq
import com.zalvolia.android.ecp.model.GetUserCardResp
import com.zalvolia.android.ecp.model.GetUserFriendsReq
import com.zalvolia.android.ecp.model.GetUserFriendsResp
import com.zalvolia.android.ecp.model.GetUserNewFriendsReq
import com.zalvolia.android.ecp.model.GetUserNewFriendsResp
import com.zalvolia.android.ecp.model.MGetUserInfoReq
import com.zalvolia.android.ecp.model.MGetUserInfoResp
import com.zalvolia.android.ecp.model.SearchUserByPhoneReq
import com.zalvolia.android.ecp.model.SearchUserByPhoneResp
import com.zalvolia.android.ecp.model.StartFriendApplyReq
import com.zalvolia.android.ecp.model.StartFriendApplyResp
import com.zalvolia.android.ecp.model.UpdateFriendApplyReq
import com.zalvolia.android.ecp.model.UpdateFriendApplyResp
import app.rpc.invoke.RpcCallback
import contact.user.api.FriendApi
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Implements FriendApi with the same pattern in every override. Adding an endpoint means a new
 * request builder here plus a matching callback class below that resumes exactly once.
 */
class FriendsRemoteDataSourceImpl : FriendApi {

    /**
     * One shared instance; the class has no fields, so sharing it across callers and threads adds
     * no shared mutable state.
     */
    companion object {
        /**
         * Exposes instance as a static field so Java callers can read
         * FriendsRemoteDataSourceImpl.instance without going through Companion.
         */
        @JvmField
        val instance = FriendsRemoteDataSourceImpl()
    }

    /**
     * Suspends until GetUserCardCallback resumes the continuation. The block runs on the caller's
     * thread before suspending, so the request is sent before control goes back to the dispatcher.
     * A failure comes out here as the thrown RpcException.
     */
    override suspend fun getUserCard(toUserID: Long): GetUserCardResp = suspendCancellableCoroutine {
        LogDelegator.d("FriendsRemoteDataSource", "getUserCard userId: $toUserID")
        val req = GetUserCardReq()
        req.toUserID = toUserID
        // The callback gets the continuation it; the call's response type must match the
        // continuation's type, which is why each endpoint has its own callback class.
        IMApi.IMApiHelper.getAccountService().getUserCard(req, GetUserCardCallback(it))
        // Runs after the request is sent; with(IClassManagementApi) brings the
        // cancelOnCoroutineCancel extension into scope so it can be applied to this continuation.
        with(IClassManagementApi) { it.cancelOnCoroutineCancel() }
    }

    /**
     * The phone string goes into the request unchanged, with no format check or trimming, so an
     * empty string is sent as is.
     */
    override suspend fun searchUserByPhone(phone: String): SearchUserByPhoneResp =
        suspendCancellableCoroutine {
            LogDelegator.d("FriendsRemoteDataSource", "searchUserByPhone phone: $phone")
            val req = SearchUserByPhoneReq()
            req.phone = phone
            IMApi.IMApiHelper.getAccountService().searchUserByPhone(req, SearchUserByPhoneCallback(it))
            with(IClassManagementApi) { it.cancelOnCoroutineCancel() }
        }

    /**
     * Takes no arguments, so the request is sent with its default field values.
     */
    override suspend fun getUserFriends(): GetUserFriendsResp = suspendCancellableCoroutine {
        LogDelegator.d("FriendsRemoteDataSource", "getUserFriends")
        val req = GetUserFriendsReq()
        IMApi.IMApiHelper.getAccountService().getUserFriends(req, GetUserFriendsCallback(it))
        with(IClassManagementApi) { it.cancelOnCoroutineCancel() }
    }

    /**
     * Same shape as getUserFriends, using a default GetUserNewFriendsReq and
     * GetUserNewFriendsCallback.
     */
    override suspend fun getUserNewFriends(): GetUserNewFriendsResp = suspendCancellableCoroutine {
        LogDelegator.d("FriendsRemoteDataSource", "getUserNewFriends")
        val req = GetUserNewFriendsReq()
        IMApi.IMApiHelper.getAccountService().getUserNewFriends(req, GetUserNewFriendsCallback(it))
        with(IClassManagementApi) { it.cancelOnCoroutineCancel() }
    }

    /**
     * Both the target id and the reason text go into StartFriendApplyReq, and the result comes
     * back through StartFriendApplyCallback.
     */
    override suspend fun startFriendApply(
        toUserID: Long,
        applyReason: String,
    ): StartFriendApplyResp = suspendCancellableCoroutine {
        LogDelegator.d(
            "FriendsRemoteDataSource", "applyAddFriend targetUserId: $toUserID  applyText: $applyReason"
        )
        val req = StartFriendApplyReq()
        req.toUserID = toUserID
        req.applyReason = applyReason
        IMApi.IMApiHelper.getAccountService().startFriendApply(req, StartFriendApplyCallback(it))
        with(IClassManagementApi) { it.cancelOnCoroutineCancel() }
    }

    override suspend fun updateFriendApply(
        applyID: Long,
        status: FriendApplyStatus,
    ): UpdateFriendApplyResp = suspendCancellableCoroutine {
        LogDelegator.d("FriendsRemoteDataSource", "updateFriendApply newFriendStatus: $status")
        val req = UpdateFriendApplyReq()
        req.applyID = applyID
        // The request carries the enum's value field, not the enum itself, so the server receives
        // whatever value each FriendApplyStatus entry holds.
        req.status = status.value
        IMApi.IMApiHelper.getAccountService().updateFriendApply(req, UpdateFriendApplyCallback(it))
        with(IClassManagementApi) { it.cancelOnCoroutineCancel() }
    }

    /**
     * Sends toUserID in a DeleteUserFriendReq; the response or RpcException arrives through
     * DeleteUserFriendCallback.
     */
    override suspend fun deleteUserFriend(toUserID: Long): DeleteUserFriendResp =
        suspendCancellableCoroutine {
            LogDelegator.d("FriendsRemoteDataSource", "applyAddFriend targetUserId: $toUserID")
            val req = DeleteUserFriendReq()
            req.toUserID = toUserID
            IMApi.IMApiHelper.getAccountService().deleteUserFriend(req, DeleteUserFriendCallback(it))
            with(IClassManagementApi) { it.cancelOnCoroutineCancel() }
        }

    /**
     * Fetches several users in one call. The list is assigned to the request as given, so an empty
     * list or duplicate ids are sent unchanged.
     */
    override suspend fun getUsersInfo(userIDList: List<Long>): MGetUserInfoResp =
        suspendCancellableCoroutine {
            LogDelegator.d("FriendsRemoteDataSource", "getOtherUserInfo")
            val req = MGetUserInfoReq()
            req.userIDList = userIDList
            // Unlike the other methods, this goes straight through IMApi.IMApiHelper.getUserInfo
            // instead of the account service.
            IMApi.IMApiHelper.getUserInfo(req, GetOtherUserInfoCallback(it))
            with(IClassManagementApi) { it.cancelOnCoroutineCancel() }
        }

    // Each callback resumes the waiting coroutine with the response as received, or with the RPC error.
    class GetUserCardCallback(
        private val cont: CancellableContinuation<GetUserCardResp>,
    ) : RpcCallback<GetUserCardResp> {
        /**
         * Runs on whatever thread the RPC layer uses. resume passes the value back to the
         * suspended caller, and if that coroutine was already cancelled, kotlinx drops the value.
         */
        override fun onSuccess(resp: GetUserCardResp) {
            LogDelegator.d("FriendsRemoteDataSource", "getUserCard success")
            cont.resume(resp)
        }

        /**
         * resumeWithException makes the suspended call throw cause. The RPC layer must call only
         * one of onSuccess or onFailure, because resuming a continuation twice throws
         * IllegalStateException.
         */
        override fun onFailure(cause: RpcException) {
            LogDelegator.d("FriendsRemoteDataSource", "getUserCard error: $cause")
            cont.resumeWithException(cause)
        }
    }

    /**
     * Returns SearchUserByPhoneResp to searchUserByPhone without inspecting it, so any response
     * the service delivers counts as success.
     */
    class SearchUserByPhoneCallback(
        private val cont: CancellableContinuation<SearchUserByPhoneResp>
    ) : RpcCallback<SearchUserByPhoneResp> {
        override fun onSuccess(resp: SearchUserByPhoneResp) {
            LogDelegator.d("FriendsRemoteDataSource", "searchUserByPhone success")
            cont.resume(resp)
        }

        override fun onFailure(cause: RpcException) {
            LogDelegator.d("FriendsRemoteDataSource", "searchUserByPhone error: $cause")
            cont.resumeWithException(cause)
        }
    }

    /**
     * Pairs with getUserFriends; each call creates its own instance holding only that call's
     * continuation.
     */
    class GetUserFriendsCallback(
        private val cont: CancellableContinuation<GetUserFriendsResp>,
    ) : RpcCallback<GetUserFriendsResp> {
        override fun onSuccess(resp: GetUserFriendsResp) {
            LogDelegator.d("FriendsRemoteDataSource", "getUserFriends success")
            cont.resume(resp)
        }

        override fun onFailure(cause: RpcException) {
            LogDelegator.d("FriendsRemoteDataSource", "getUserFriends error: $cause")
            cont.resumeWithException(cause)
        }
    }

    /**
     * Pairs with getUserNewFriends; logs, then resumes with the response or the error.
     */
    class GetUserNewFriendsCallback(
        private val cont: CancellableContinuation<GetUserNewFriendsResp>,
    ) : RpcCallback<GetUserNewFriendsResp> {
        override fun onSuccess(resp: GetUserNewFriendsResp) {
            LogDelegator.d("FriendsRemoteDataSource", "getUserNewFriends success")
            cont.resume(resp)
        }

        override fun onFailure(cause: RpcException) {
            LogDelegator.d("FriendsRemoteDataSource", "getUserNewFriends error: $cause")
            cont.resumeWithException(cause)
        }
    }

    /**
     * Pairs with startFriendApply; its log lines use the applyAddFriend label instead of the
     * method name, which matters when searching logs.
     */
    class StartFriendApplyCallback(
        private val cont: CancellableContinuation<StartFriendApplyResp>
    ) : RpcCallback<StartFriendApplyResp> {
        override fun onSuccess(resp: StartFriendApplyResp) {
            LogDelegator.d("FriendsRemoteDataSource", "applyAddFriend success")
            cont.resume(resp)
        }

        override fun onFailure(cause: RpcException) {
            LogDelegator.d("FriendsRemoteDataSource", "applyAddFriend error: $cause")
            cont.resumeWithException(cause)
        }
    }

    /**
     * Pairs with updateFriendApply; the response is passed on without checking it against the
     * status that was sent.
     */
    class UpdateFriendApplyCallback(
        private val cont: CancellableContinuation<UpdateFriendApplyResp>
    ) : RpcCallback<UpdateFriendApplyResp> {
        override fun onSuccess(resp: UpdateFriendApplyResp) {
            LogDelegator.d("FriendsRemoteDataSource", "updateFriendApply success")
            cont.resume(resp)
        }

        override fun onFailure(cause: RpcException) {
            LogDelegator.d("FriendsRemoteDataSource", "updateFriendApply error: $cause")
            cont.resumeWithException(cause)
        }
    }

    /**
     * Pairs with deleteUserFriend; its log lines use the deleteFriend label.
     */
    class DeleteUserFriendCallback(
        private val cont: CancellableContinuation<DeleteUserFriendResp>
    ) : RpcCallback<DeleteUserFriendResp> {
        override fun onSuccess(resp: DeleteUserFriendResp) {
            LogDelegator.d("FriendsRemoteDataSource", "deleteFriend success")
            cont.resume(resp)
        }

        override fun onFailure(cause: RpcException) {
            LogDelegator.d("FriendsRemoteDataSource", "deleteFriend error: $cause")
            cont.resumeWithException(cause)
        }
    }

    /**
     * Pairs with getUsersInfo; its class name and log label use getOtherUserInfo.
     */
    class GetOtherUserInfoCallback(
        private val cont: CancellableContinuation<MGetUserInfoResp>
    ) : RpcCallback<MGetUserInfoResp> {
        override fun onSuccess(resp: MGetUserInfoResp) {
            LogDelegator.d("FriendsRemoteDataSource", "getOtherUserInfo success")
            cont.resume(resp)
        }

        /**
         * The RpcException reaches the getUsersInfo caller unchanged, as the exception thrown from
         * the suspended call.
         */
        override fun onFailure(cause: RpcException) {
            LogDelegator.d("FriendsRemoteDataSource", "getOtherUserInfo error: $cause")
            cont.resumeWithException(cause)
        }
    }

}
