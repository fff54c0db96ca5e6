/*
 * Reply with a BaseResp block and a list of ResourceData entries under resource_datas.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AssocResourceResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    /**
     * This list is null rather than empty when resource_datas is absent.
     */
    @SerializedName("resource_datas")
    public List<ResourceData> resourceDatas;

    public AssocResourceResponse() {
    }
}
