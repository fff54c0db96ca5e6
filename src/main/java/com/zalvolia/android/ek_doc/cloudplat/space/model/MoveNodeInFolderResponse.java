/*
 * Wraps a move reply as Gson reads it: a BaseResp block, a MoveNodeInFolderRespData payload, a
 * message and a status code.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public class MoveNodeInFolderResponse implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    public com.zalvolia.android.ek_doc.cloudplat.space.model.BaseResp baseResp;
    public MoveNodeInFolderRespData data;
    public java.lang.String msg;
    /**
     * status is a primitive int, so a reply without status reads as 0 rather than null.
     */
    public int status;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
