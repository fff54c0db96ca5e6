/*
 * Reply to GetAppFrameInfoReq holding a BaseResp status and the FrameInfo payload; frameInfo stays
 * null if frame_info is absent.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetAppFrameInfoResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("base_resp")
    public BaseResp baseResp;
    @SerializedName("frame_info")
    public FrameInfo frameInfo;
}
