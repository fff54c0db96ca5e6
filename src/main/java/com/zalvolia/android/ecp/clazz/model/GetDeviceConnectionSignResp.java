/*
 * Reply to a device connection sign request: aid, the echoed device_id, fp_id, an access_key
 * string and base_resp.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetDeviceConnectionSignResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 应用 ID
     */
    public int aid;
    /**
     * 设备 ID
     */
    @SerializedName("device_id")
    public long deviceId;
    /**
     * fpId is an int, so a number outside int range in fp_id fails Gson parsing instead of being
     * truncated.
     */
    @SerializedName("fp_id")
    public int fpId;
    /**
     * 访问密钥
     */
    @SerializedName("access_key")
    public String accessKey;
    /**
     * base_resp is declared last, but Gson maps by key, so its position has no effect.
     */
    @SerializedName("base_resp")
    public BaseResp baseResp;
}
