/*
 * Reply wrapping GetSubStructureInFolderData with BaseResp, msg and a status that defaults to 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetSubStructureInFolderResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public String msg;
    public GetSubStructureInFolderData data;
    public int status;

    public GetSubStructureInFolderResponse() {
    }
}
