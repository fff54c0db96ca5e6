/*
 * Reply listing Resource entries under resource_info_list, beside status, msg and BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetResourceInfoListResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("resource_info_list")
    public List<Resource> resourceInfoList;
    public int status;
    public String msg;
    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public GetResourceInfoListResp() {
    }
}
