/*
 * Message describing a change to a class list, naming the org, class, user, member type, device id
 * and device platform. Every field is a String, unlike the long ids and member types in the
 * request models, so numeric values must be parsed before they are compared with those fields.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ClassListChangeMessage implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Org id.
     */
    @SerializedName("org_id")
    public String orgId;

    /**
     * Class id.
     */
    @SerializedName("class_id")
    public String classId;

    /**
     * User id.
     */
    @SerializedName("user_id")
    public String userId;

    /**
     * Member type.
     */
    @SerializedName("member_type")
    public String memberType;

    /**
     * Device id.
     */
    @SerializedName("device_id")
    public String deviceId;

    /**
     * Device platform.
     */
    @SerializedName("device_platform")
    public String devicePlatform;
}
