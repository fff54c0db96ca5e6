/*
 * Notice that a new task exists. It names the task, the sending device and platform, and the org,
 * user and member type.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class NewTaskNoticeMessage implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Every field here, ids included, is a String, unlike the long ids of the request models;
     * callers parse them, e.g. Long.parseLong("123").
     */
    @SerializedName("task_id") public String taskId;
    @SerializedName("device_id") public String deviceId;
    @SerializedName("device_platform") public String devicePlatform;
    @SerializedName("org_id") public String orgId;
    @SerializedName("user_id") public String userId;
    @SerializedName("member_type") public String memberType;
}
