/*
 * Request for a device connection sign for one device_id. userId, orgId and memberType are tagged
 * as X-ek header values, and device_id is the only body key.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Unlike most requests here, the header fields carry no descriptions. They are still mapped by
 * their SerializedName keys.
 */
@RequestModel
@RpcKeep
public class GetDeviceConnectionSignReq implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 设备 ID
     */
    @SerializedName("device_id")
    public long deviceId;

    @SerializedName("X-ek-user-id")
    @ExcludedField(FieldType.HEADER)
    public long userId;

    @SerializedName("X-ek-org-id")
    @ExcludedField(FieldType.HEADER)
    public long orgId;

    @SerializedName("X-ek-member-type")
    @ExcludedField(FieldType.HEADER)
    public long memberType;

    /**
     * headers has no SerializedName or header tag. It holds additional request headers as a name
     * to value-list map.
     */
    public Map<String, List<String>> headers;
}
