package app.chatter.callback

import com.zalvolia.android.ecp.model.MemberInfo

/**
 * Delivers a MemberInfo through onSuccess, or an error code and message through onFail.
 */
interface MemberInfoCallback {
    /**
     * 成功时调用
     *
     * @param memberInfo memberInfo 信息
     */
    fun onSuccess(memberInfo: MemberInfo)

    /**
     * 失败时调用
     *
     * @param errorCode code
     * @param errorMsg  msg
     */
    fun onFail(errorCode: Int, errorMsg: String)
}
