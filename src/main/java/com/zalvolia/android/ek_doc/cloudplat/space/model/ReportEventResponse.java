/*
 * Response to an event report, carrying only status, msg and the BaseResp under the key BaseResp,
 * with no payload to read.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description 上报用户事件
 */
@RpcKeep
public class ReportEventResponse implements Serializable {
    public int status;
    public String msg;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
