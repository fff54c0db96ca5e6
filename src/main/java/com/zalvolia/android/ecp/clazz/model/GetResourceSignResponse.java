/*
 * Response model delivering credentials for a media service as plain strings. These are the
 * current and expiry times, service and namespace identifiers, a session token, and an access and
 * secret key pair.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetResourceSignResponse implements Serializable {
    private static Class clazz = FieldType.class;
    @SerializedName(value="base_resp")
    public BaseResp baseResp;
    /**
     * The times stay as strings, so judging expiry means the caller has to parse them in whatever
     * format the server sends.
     */
    @SerializedName(value="current_time")
    public String currentTime;
    @SerializedName(value="expired_time")
    public String expiredTime;
    @SerializedName(value="service_id")
    public String serviceId;
    @SerializedName(value="smart_player_namespace")
    public String smartPlayerNamespace;
    @SerializedName(value="session_token")
    public String sessionToken;
    @SerializedName(value="vcloud_access_key")
    public String vcloudAccessKey;
    @SerializedName(value="vcloud_secret_key")
    public String vcloudSecretKey;
    private static final long serialVersionUID = 0L;
}
