/*
 * Response envelope for the plain folder listing, with GetChildrenInFolderData under data, a
 * status, a msg and BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetChildrenInFolderResponse implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    public GetChildrenInFolderData data;

    /**
     * Primitive int, reads 0 when absent.
     */
    public int status;

    public String msg;

    @SerializedName("BaseResp")
    public BaseResp baseResp;


    private static final long serialVersionUID = 0L;
}
