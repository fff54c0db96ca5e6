/*
 * Describes one calendar user as public fields bound to snake_case keys such as user_id and
 * org_id, with nested profile data in a UserInfo object. Under Gson, keys missing from the JSON
 * leave the long and int fields at 0 and userInfo at null, so a 0 can mean either an absent key or
 * a real zero.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CalendarUserInfo implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 用户
     */
    @SerializedName("user_id")
    public long userID;
    /**
     * 学校ID
     */
    @SerializedName("org_id")
    public long orgID;
    /**
     * 身份
     */
    @SerializedName("member_type")
    public int memberType;
    /**
     * 用户基本信息
     */
    @SerializedName("user_info")
    public UserInfo userInfo;
    /**
     * 用户的学号
     */
    @SerializedName("student_id")
    public long studentID;
    /**
     * 用户与当前学校的关系(内部、外部)
     */
    @SerializedName("org_type")
    public int orgType;
}
