/*
 * Reply to the outer owner change, returning a list of ItemTagMap entries in data along with
 * BaseResp, an int status and a msg string.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ChangeOwnerOuterResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public List<ItemTagMap> data;
    public String msg;
    public int status;
}
