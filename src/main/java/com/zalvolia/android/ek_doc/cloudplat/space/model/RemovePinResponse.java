/*
 * Response for unpinning, with only status, msg and the BaseResp and no data payload.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description 移出 置顶访问
 */
@RpcKeep
public class RemovePinResponse implements Serializable {

    /**
     * Primitive int, so a missing key reads as 0.
     */
    public int status;
    public String msg;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
