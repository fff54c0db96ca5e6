/*
 * Reply holding an ObjConfig payload next to BaseResp, msg and status, which defaults to 0 when
 * absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetObjConfigResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public String msg;
    public ObjConfig data;
    public int status;

    public GetObjConfigResponse() {
    }
}
