/*
 * Response pairing a BaseResp status with a map from string keys to lists of permission strings.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class PermissionOwningResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("base_resp")
    public BaseResp baseResp;
    /**
     * No SerializedName, so the JSON key is permissions; null if absent.
     */
    public Map<String, List<String>> permissions;
}
