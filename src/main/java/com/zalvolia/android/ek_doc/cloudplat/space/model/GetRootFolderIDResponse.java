/*
 * Reply wrapping GetRootFolderIDData with BaseResp, msg and status.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetRootFolderIDResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public String msg;
    public GetRootFolderIDData data;
    public int status;

    public GetRootFolderIDResponse() {
    }
}
