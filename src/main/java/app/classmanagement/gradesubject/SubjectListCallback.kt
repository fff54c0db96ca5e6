/*
 * Turns the subject-list RPC result into a ResultCallback call and refreshes
 * GradeSubjectPuller.subjectCache for the current member. A transport error passes its code and
 * message to onFail. A reply with a non-success status is reported the same way, and only a
 * successful reply touches the cache. This mirrors GradeListCallback, so the subject path uses the
 * same cache and error rules.
 */
package app.classmanagement.gradesubject

import app.rpc.invoke.RpcCallback
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.clazz.model.SubjectInfo
import com.zalvolia.android.ecp.clazz.model.TeacherGetSubjectsResp
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

class SubjectListCallback(private val callback: ResultCallback<SubjectInfo>?) : RpcCallback<TeacherGetSubjectsResp> {
    override fun onFailure(error: RpcException) {
        if (PatchProxy.proxy(arrayOf(error), this, null, false, 5181).isSupported) {
            return
        }
        LogDelegator.i(
            "GradeAndSubjectPullHelper",
            "get subject info fail, errorCode ${error.code}, message ${error.message}"
        )
        // A missing message is passed as an empty string so onFail gets a non-null text.
        callback?.onFail(error.code, error.message ?: "")
    }

    override fun onSuccess(response: TeacherGetSubjectsResp) {
        response as TeacherGetSubjectsResp
        if (PatchProxy.proxy(arrayOf(response), this, null, false, 5180).isSupported) {
            return
        }
        // Only ErrCode.Success is treated as success. Any other status code goes to onFail
        // together with the reply's status message.
        if (response.baseResp.statusCode == ErrCode.Success.value) {
            LogDelegator.i("GradeAndSubjectPullHelper", "get subject info success")
            synchronized(GradeSubjectPuller.subjectCache) {
                // An existing list for this member is reused, cleared and refilled, and an absent
                // one is created. Either way the cache ends up holding exactly this reply's
                // subjects.
                var cacheList = GradeSubjectPuller.subjectCache[UserInfoDelegate.currentMemberId()] ?: arrayListOf()
                cacheList.clear()
                cacheList.addAll(response.subjects)

                GradeSubjectPuller.subjectCache[UserInfoDelegate.currentMemberId()] = cacheList
            }
            // The subjects go to the callback outside the lock, so callback code never runs while
            // subjectCache is locked.
            callback?.onSuccess(response.subjects)
        } else {
            LogDelegator.i(
                "GradeAndSubjectPullHelper",
                "get subject info fail, errorCode ${response.baseResp.statusCode}, message ${response.baseResp.statusMessage}"
            )
            callback?.onFail(response.baseResp.statusCode, response.baseResp.statusMessage ?: "")
        }
    }
}
