/*
 * Turns the grade-list RPC result into a ResultCallback call and refreshes the shared grade cache.
 * Transport errors and replies whose status is not success both go to onFail with a code and a
 * message. Only a successful reply writes to GradeSubjectPuller.gradeCache, under the current
 * member id. The callback is optional, so a null one still lets the cache be filled.
 */
package app.classmanagement.gradesubject

import app.rpc.invoke.RpcCallback
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.clazz.model.GradeInfo
import com.zalvolia.android.ecp.clazz.model.TeacherGetGradesResp
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

/**
 * 获取年级信息回调
 */

class GradeListCallback(private val callback: ResultCallback<GradeInfo>?) : RpcCallback<TeacherGetGradesResp> {

    override fun onFailure(error: RpcException) {
        if (PatchProxy.proxy(arrayOf(error), this, null, false, 5179).isSupported) {
            return
        }
        LogDelegator.i(
            "GradeAndSubjectPullHelper",
            "get Grade List fail, error code ${error.code}, error Message ${error.message}"
        )
        // A missing exception message becomes an empty string, because onFail takes a non-null
        // message.
        callback?.onFail(error.code, error.message ?: "")
    }

    override fun onSuccess(response: TeacherGetGradesResp) {
        response as TeacherGetGradesResp
        if (PatchProxy.proxy(arrayOf(response), this, null, false, 5178).isSupported) {
            return
        }
        // A reply counts as success only when its status equals ErrCode.Success. Any other status
        // is reported through onFail even though the call itself returned.
        if (response.baseResp.statusCode == ErrCode.Success.value) {
            LogDelegator.i("GradeAndSubjectPullHelper", "get Grade List Success")
            synchronized(GradeSubjectPuller.gradeCache) {
                // An existing list for this member is cleared and refilled in place, while an
                // absent entry gets a new list. The list then holds exactly this reply's grades.
                var cacheList = GradeSubjectPuller.gradeCache[UserInfoDelegate.currentMemberId()] ?: arrayListOf()
                cacheList.clear()
                cacheList.addAll(response.grades)

                GradeSubjectPuller.gradeCache[UserInfoDelegate.currentMemberId()] = cacheList
            }
            // The grades are passed on after the lock is released, so the callback never runs
            // while gradeCache is locked.
            callback?.onSuccess(response.grades)
        } else {
            LogDelegator.i(
                "GradeAndSubjectPullHelper",
                "get Grade List fail, error code ${response.baseResp.statusCode}, error Message ${response.baseResp.statusMessage}"
            )
            callback?.onFail(response.baseResp.statusCode, response.baseResp.statusMessage ?: "")
        }
    }
}
