/*
 * Payload with three credential strings plus current and expiry times, each mapped from a
 * snake_case key.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetSignSts2Data implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("access_key_id")
    public String accessKeyId;
    @SerializedName("secret_access_key")
    public String secretAccessKey;
    @SerializedName("session_token")
    public String sessionToken;
    @SerializedName("current_time")
    public String currentTime;
    @SerializedName("expired_time")
    public String expiredTime;

    public GetSignSts2Data() {
    }
}
