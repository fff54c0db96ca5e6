/*
 * Lists the numeric result codes a service can return, each constant carrying its int value. Codes
 * group by prefix: 0 for success, 1111xxx for service faults, 1112xxx for request faults, 1113000
 * for missing privilege and 1118xxx for member data errors. Through SerializedName, Gson writes a
 * constant as the string of its number, so ServiceTimeout appears as "1111002". findByValue maps a
 * raw int back to its constant and returns null for any other number.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * 服务内部的错误码以1111xxx开头
 */
@RpcKeep
public enum ErrCode {
    /**
     * 成功
     */
    @SerializedName("0")
    Success(0),
    /**
     * 以下为服务内部的错误码(1111xxx)
     * 服务内部错误码
     */
    @SerializedName("1111000")
    ServiceInternalError(1111000),
    /**
     * 服务不可用
     */
    @SerializedName("1111001")
    ServiceUnavailable(1111001),
    /**
     * 服务超时
     */
    @SerializedName("1111002")
    ServiceTimeout(1111002),
    /**
     * 服务降级
     */
    @SerializedName("1111003")
    ServiceDegradation(1111003),
    /**
     * 服务依赖的组件不可用
     */
    @SerializedName("1111004")
    ServiceDependencyUnavailable(1111004),
    /**
     * 底层服务请求失败
     */
    @SerializedName("1111005")
    ServiceCallRPCFail(1111005),
    /**
     * 底层服务返回结果为空
     */
    @SerializedName("1111006")
    ServiceRPCRespIsNil(1111006),
    /**
     * 请求错误，错误码为：1112xxx
     */
    @SerializedName("1112000")
    ReqBadRequest(1112000),
    /**
     * 请求过于频繁
     */
    @SerializedName("1112001")
    ReqTooFrequent(1112001),
    /**
     * 重复操作
     */
    @SerializedName("1112002")
    ReqDuplicateOperation(1112002),
    /**
     * 请求操作不允许
     */
    @SerializedName("1112003")
    ReqOperationNotAllowed(1112003),
    /**
     * 请求参数不合法
     */
    @SerializedName("1112004")
    ReqParameterIllegal(1112004),
    /**
     * 未认证
     */
    @SerializedName("1112005")
    ReqUnauthorized(1112005),
    /**
     * 没有权限
     */
    @SerializedName("1113000")
    NoPrivilege(1113000),
    /**
     * 成员信息不合法
     */
    @SerializedName("1118001")
    MemberInfoInvalid(1118001),
    /**
     * 用户id不合法
     */
    @SerializedName("1118002")
    UserIDInvalid(1118002),
    /**
     * 成员信息列表为空
     */
    @SerializedName("1118003")
    MerberInfoListEmpty(1118003);

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The wire number of the constant, set once by the constructor and never changed.
     */
    private final int value;

    ErrCode(int value) {
        this.value = value;
    }

    /**
     * Returns the same number used in the SerializedName string, for example 1111002 for
     * ServiceTimeout.
     */
    public int getValue() {
        return value;
    }

    /**
     * Get the ErrCode by int value.
     *
     * @param value int value of ErrCode to get
     * @return ErrCode found, or null if no ErrCode with this value exists.
     */
    public static ErrCode findByValue(int value) {
        // Each case must match a constant's value; a constant added without a case here would make
        // findByValue return null for its code. For example, 1112004 gives ReqParameterIllegal,
        // while 1112006 has no case and falls to default.
        switch (value) {
            case 0:
                return Success;
            case 1111000:
                return ServiceInternalError;
            case 1111001:
                return ServiceUnavailable;
            case 1111002:
                return ServiceTimeout;
            case 1111003:
                return ServiceDegradation;
            case 1111004:
                return ServiceDependencyUnavailable;
            case 1111005:
                return ServiceCallRPCFail;
            case 1111006:
                return ServiceRPCRespIsNil;
            case 1112000:
                return ReqBadRequest;
            case 1112001:
                return ReqTooFrequent;
            case 1112002:
                return ReqDuplicateOperation;
            case 1112003:
                return ReqOperationNotAllowed;
            case 1112004:
                return ReqParameterIllegal;
            case 1112005:
                return ReqUnauthorized;
            case 1113000:
                return NoPrivilege;
            case 1118001:
                return MemberInfoInvalid;
            case 1118002:
                return UserIDInvalid;
            case 1118003:
                return MerberInfoListEmpty;
            // Unknown codes yield null rather than an exception, so callers must check the result
            // before calling getValue or switching on it.
            default:
                return null;
        }
    }
}
