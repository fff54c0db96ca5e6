/*
 * Holds one property value string with its creation time, an idempotent id, a sec_uid string and a
 * numeric user id.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PropertyItem implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("create_time")
    public long createTime;
    @SerializedName("idempotent_id")
    public String idempotentId;
    @SerializedName("sec_uid")
    public String secUid;
    /**
     * The JSON key is userd_id as written, not user_id.
     */
    @SerializedName("userd_id")
    public long userdID;
    public String value;
}
