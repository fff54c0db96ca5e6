/*
 * Response model for the invite link call. It holds a BaseResp, a ManagementClassBrief under
 * class_info, the invite_code string, the link string and a TeacherBriefInfo under the plain key
 * teacher.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TeacherGenInviteLinkResp implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("base_resp")
    public BaseResp baseResp;
    @SerializedName("class_info")
    public ManagementClassBrief classInfo;
    @SerializedName("invite_code")
    public String inviteCode;
    public String link;
    public TeacherBriefInfo teacher;
}
