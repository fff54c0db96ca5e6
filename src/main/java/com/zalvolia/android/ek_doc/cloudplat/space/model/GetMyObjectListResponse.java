/*
 * Gson decodes the reply to the object list request into this class: BaseResp, msg, status and a
 * ListObjectResponseData payload.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetMyObjectListResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public String msg;
    public ListObjectResponseData data;
    /**
     * This is a primitive, so a reply without a status key leaves it at 0, the same as an explicit
     * 0.
     */
    public int status;

    public GetMyObjectListResponse() {
    }
}
