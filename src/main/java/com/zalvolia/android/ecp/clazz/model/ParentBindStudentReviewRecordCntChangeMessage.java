/*
 * Describes a change message keyed by user, member type, class, device, organization and device
 * platform. Gson fills each field from its snake_case JSON key.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ParentBindStudentReviewRecordCntChangeMessage implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Every field is a String, unlike the long ids in the request models, so any numeric id
     * arrives here as text and is never parsed.
     */
    @SerializedName("user_id")
    public String userId;

    @SerializedName("member_type")
    public String memberType;

    @SerializedName("class_id")
    public String classId;

    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("org_id")
    public String orgId;

    @SerializedName("device_platform")
    public String devicePlatform;

    private static Class fieldTypeClassRef = FieldType.class;

}
