/*
 * Response envelope for the user list: status and msg, a GetUserListData wrapper in data holding
 * the entries, and the BaseResp block under key BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetUserListResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public int status;
    public String msg;
    public GetUserListData data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
