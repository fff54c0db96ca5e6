/*
 * Exposes six organization lookups as suspend functions over the account service's callback calls:
 * users outside any department, address-book search, the caller's visible classes and departments,
 * and the users visible in one department or one class. Each method builds its request from the
 * org ID plus any extra key. It sends the request with a private callback class bound to the
 * suspended continuation, then calls cancelOnCoroutineCancel on that continuation. Every callback
 * resumes with the response on success or throws the RpcException into the caller on failure. The
 * object itself holds no state, and each call gets its own continuation and callback.
 */
package app.friends.data.remote

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.AddressBookSearchReq
import com.zalvolia.android.ecp.model.AddressBookSearchResp
import com.zalvolia.android.ecp.model.GetClassVisibleUsersReq
import com.zalvolia.android.ecp.model.GetClassVisibleUsersResp
import com.zalvolia.android.ecp.model.GetDepartmentVisibleUsersReq
import com.zalvolia.android.ecp.model.GetDepartmentVisibleUsersResp
import com.zalvolia.android.ecp.model.GetUserNotInDepartmentsReq
import com.zalvolia.android.ecp.model.GetUserNotInDepartmentsResp
import com.zalvolia.android.ecp.model.GetUserVisibleClassReq
import com.zalvolia.android.ecp.model.GetUserVisibleClassResp
import com.zalvolia.android.ecp.model.GetUserVisibleDepartmentsReq
import com.zalvolia.android.ecp.model.GetUserVisibleDepartmentsResp
import com.zalvolia.android.ecp.model.PersonalSearchParam
import app.rpc.invoke.RpcCallback
import contact.user.api.UserVisibilityApi
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object InstitutionRemoteDataSource : UserVisibilityApi {


    /**
     * Only the org ID is sent. The caller stays suspended until UsersNotInDepartmentCallback
     * resumes it.
     */
    override suspend fun getUserNotInDepartments(orgID: Long): GetUserNotInDepartmentsResp =
        suspendCancellableCoroutine {
            LogDelegator.d("InstitutionRemoteDataSource", "getDepartmentVisibleUsers orgId: $orgID")
            val req = GetUserNotInDepartmentsReq().apply {
                this.orgID = orgID
            }
            // The callback is created around this call's continuation, so the result reaches only
            // this caller.
            IMApi.IMApiHelper.getAccountService().getUserNotInDepartments(req, UsersNotInDepartmentCallback(it))
            // Called after the request is sent, on the same continuation, as every method here
            // does. The extension only resolves inside with(IClassManagementApi).
            with(IClassManagementApi) { it.cancelOnCoroutineCancel() }
        }

    /**
     * Unlike the other methods, this one logs nothing before sending. keyWord, orgID and param are
     * copied into the request as given, with no trimming or empty check.
     */
    override suspend fun searchAddressBook(orgID: Long, keyWord: String, param: PersonalSearchParam): AddressBookSearchResp =
        suspendCancellableCoroutine {
            val req = AddressBookSearchReq().apply {
                this.keyWord = keyWord
                this.orgID = orgID
                this.param = param
            }
            // The service method used here is the async search variant, completed through
            // AddressBookSearchCallback.
            IMApi.IMApiHelper.getAccountService().searchAddressBookAsync(req, AddressBookSearchCallback(it))
            with(IClassManagementApi) { it.cancelOnCoroutineCancel() }
        }

    /**
     * Asks for the classes the caller can see in the given organization, identified only by org
     * ID.
     */
    override suspend fun getUserVisibleClass(orgID: Long): GetUserVisibleClassResp =
        suspendCancellableCoroutine {
            LogDelegator.d("InstitutionRemoteDataSource", "getUserVisibleClass orgId: $orgID")
            val req = GetUserVisibleClassReq().apply {
                this.orgID = orgID
            }
            IMApi.IMApiHelper.getAccountService().getUserVisibleClass(req, UserVisibleClassCallback(it))
            with(IClassManagementApi) { it.cancelOnCoroutineCancel() }
        }

    /**
     * Same shape as getUserVisibleClass, but for departments, with UserVisibleDepartmentsCallback
     * completing it.
     */
    override suspend fun getUserVisibleDepartments(orgID: Long): GetUserVisibleDepartmentsResp =
        suspendCancellableCoroutine {
            LogDelegator.d("InstitutionRemoteDataSource", "getUserVisibleDepartments orgId: $orgID")
            val req = GetUserVisibleDepartmentsReq().apply {
                this.orgID = orgID
            }
            IMApi.IMApiHelper.getAccountService().getUserVisibleDepartments(req, UserVisibleDepartmentsCallback(it))
            with(IClassManagementApi) { it.cancelOnCoroutineCancel() }
        }

    /**
     * Needs both keys. The department is looked up within the given organization, and both IDs are
     * sent together in one request.
     */
    override suspend fun getDepartmentVisibleUsers(orgID: Long, deptID: Long): GetDepartmentVisibleUsersResp =
        suspendCancellableCoroutine {
            LogDelegator.d("InstitutionRemoteDataSource", "getDepartmentVisibleUsers orgId: $orgID deptId: $deptID")
            val req = GetDepartmentVisibleUsersReq().apply {
                this.orgID = orgID
                this.deptID = deptID
            }
            IMApi.IMApiHelper.getAccountService().getDepartmentVisibleUsers(req, DepartmentVisibleUsersCallback(it))
            with(IClassManagementApi) { it.cancelOnCoroutineCancel() }
        }

    /**
     * Mirrors getDepartmentVisibleUsers with a class ID in place of the department ID.
     */
    override suspend fun getClassVisibleUsers(orgID: Long, classID: Long): GetClassVisibleUsersResp =
        suspendCancellableCoroutine {
            LogDelegator.d("InstitutionRemoteDataSource", "getClassVisibleUsers orgId: $orgID classId: $classID")
            val req = GetClassVisibleUsersReq().apply {
                this.orgID = orgID
                this.classID = classID
            }
            IMApi.IMApiHelper.getAccountService().getClassVisibleUsers(req, ClassVisibleUsersCallback(it))
            with(IClassManagementApi) { it.cancelOnCoroutineCancel() }
        }

    /**
     * All six callback classes share one pattern: onSuccess casts and resumes, onFailure resumes
     * with the error. Each instance serves one call, and a second resume on its continuation
     * throws IllegalStateException.
     */
    private class UsersNotInDepartmentCallback(private val continuation: CancellableContinuation<GetUserNotInDepartmentsResp>):
        RpcCallback<GetUserNotInDepartmentsResp> {
        override fun onSuccess(result: GetUserNotInDepartmentsResp?) {
            // The cast makes the nullable result non-null; a null result throws here rather than
            // resuming the caller.
            val resp = result as GetUserNotInDepartmentsResp
            LogDelegator.d("InstitutionRemoteDataSource", "getUsersNotInAnyDepartment onSuccess")
            continuation.resume(resp)
        }

        override fun onFailure(error: RpcException) {
            LogDelegator.d("InstitutionRemoteDataSource", "getUsersNotInAnyDepartment error: $error")
            // The RpcException is rethrown at the suspension point, so callers catch it around the
            // suspend call.
            continuation.resumeWithException(error)
        }
    }

    /**
     * The only callback with no logging on either path.
     */
    private class AddressBookSearchCallback(private val continuation: CancellableContinuation<AddressBookSearchResp>):
        RpcCallback<AddressBookSearchResp> {
        override fun onSuccess(result: AddressBookSearchResp?) {
            // Same non-null cast as the other callbacks: a null result throws instead of resuming.
            val resp = result as AddressBookSearchResp
            continuation.resume(resp)
        }

        override fun onFailure(error: RpcException) {
            continuation.resumeWithException(error)
        }
    }

    private class UserVisibleClassCallback(private val continuation: CancellableContinuation<GetUserVisibleClassResp>):
        RpcCallback<GetUserVisibleClassResp> {
        /**
         * Completes getUserVisibleClass; the response is handed to the caller without any
         * filtering.
         */
        override fun onSuccess(result: GetUserVisibleClassResp?) {
            val resp = result as GetUserVisibleClassResp
            LogDelegator.d("InstitutionRemoteDataSource", "getUserVisibleClass onSuccess")
            continuation.resume(resp)
        }

        override fun onFailure(error: RpcException) {
            LogDelegator.d("InstitutionRemoteDataSource", "getUserVisibleClass error: $error")
            continuation.resumeWithException(error)
        }
    }

    private class UserVisibleDepartmentsCallback(private val continuation: CancellableContinuation<GetUserVisibleDepartmentsResp>):
        RpcCallback<GetUserVisibleDepartmentsResp> {
        /**
         * Completes getUserVisibleDepartments the same way, with a cast followed by resume.
         */
        override fun onSuccess(result: GetUserVisibleDepartmentsResp?) {
            val resp = result as GetUserVisibleDepartmentsResp
            LogDelegator.d("InstitutionRemoteDataSource", "getUserVisibleDepartments onSuccess")
            continuation.resume(resp)
        }

        override fun onFailure(error: RpcException) {
            LogDelegator.d("InstitutionRemoteDataSource", "getUserVisibleDepartments error: $error")
            continuation.resumeWithException(error)
        }
    }

    private class DepartmentVisibleUsersCallback(private val continuation: CancellableContinuation<GetDepartmentVisibleUsersResp>):
        RpcCallback<GetDepartmentVisibleUsersResp> {
        /**
         * Completes getDepartmentVisibleUsers; the response returned covers the department ID sent
         * in that request.
         */
        override fun onSuccess(result: GetDepartmentVisibleUsersResp?) {
            val resp = result as GetDepartmentVisibleUsersResp
            LogDelegator.d("InstitutionRemoteDataSource", "getDepartmentVisibleUsers onSuccess")
            continuation.resume(resp)
        }

        override fun onFailure(error: RpcException) {
            LogDelegator.d("InstitutionRemoteDataSource", "getDepartmentVisibleUsers error: $error")
            continuation.resumeWithException(error)
        }
    }

    private class ClassVisibleUsersCallback(private val continuation: CancellableContinuation<GetClassVisibleUsersResp>):
        RpcCallback<GetClassVisibleUsersResp> {
        /**
         * Completes getClassVisibleUsers, casting the result before resuming the caller.
         */
        override fun onSuccess(result: GetClassVisibleUsersResp?) {
            val resp = result as GetClassVisibleUsersResp
            LogDelegator.d("InstitutionRemoteDataSource", "getClassVisibleUsers onSuccess")
            continuation.resume(resp)
        }

        /**
         * The failure is logged and then resumed as an exception, matching every other callback in
         * this object.
         */
        override fun onFailure(error: RpcException) {
            LogDelegator.d("InstitutionRemoteDataSource", "getClassVisibleUsers error: $error")
            continuation.resumeWithException(error)
        }
    }
}
