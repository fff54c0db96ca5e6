/*
 * Turns the callback-based account-service call that lists a user's groups into a suspend
 * function. The request is built from the role option and the paging values, then sent with a
 * callback that holds the suspended continuation. That callback later resumes the caller with the
 * response, or throws the RPC error into it.
 */
package app.friends.data.remote

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.GetUserGroupsReq
import com.zalvolia.android.ecp.model.GetUserGroupsResp
import com.zalvolia.android.ecp.model.GroupRoleOption
import app.rpc.invoke.RpcCallback
import contact.user.api.UserGroupApi
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object GroupsRemoteDataSource : UserGroupApi {

    /**
     * Suspends until the callback fires. The option is sent as its value, and cursor and limit
     * pass through unchanged, so paging follows whatever the service does with them.
     */
    override suspend fun getUserGroups(option: GroupRoleOption, cursor: Long, limit: Long): GetUserGroupsResp =
        suspendCancellableCoroutine {
            val req = GetUserGroupsReq().apply {
                roleOption = option.value
                this.cursor = cursor
                this.limit = limit
            }
            IMApi.IMApiHelper.getAccountService().getUserGroups(req, GetUserGroupsCallback(it))
            // Called on the same continuation after the request has gone out. The extension only
            // resolves inside with(IClassManagementApi).
            with(IClassManagementApi) { it.cancelOnCoroutineCancel() }
        }

    /**
     * Each instance is bound to one request's continuation, so it must fire exactly once. A second
     * resume on the same continuation throws IllegalStateException.
     */
    private class GetUserGroupsCallback(private val continuation: CancellableContinuation<GetUserGroupsResp>):
        RpcCallback<GetUserGroupsResp> {
        override fun onSuccess(result: GetUserGroupsResp?) {
            // The cast turns the nullable result into a non-null response; a null result makes the
            // cast throw instead of resuming.
            val resp = result as GetUserGroupsResp
            LogDelegator.d("GroupsRemoteDataSource", "getUserGroups onSuccess")
            continuation.resume(resp)
        }

        override fun onFailure(error: RpcException) {
            LogDelegator.d("GroupsRemoteDataSource", "getUserGroups error: $error")
            continuation.resumeWithException(error)
        }
    }
}
