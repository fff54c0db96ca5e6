/*
 * Reply for the resource size request, with no msg or status field. Sizes come back in two maps
 * keyed like the request lists, and the entries that failed come back in two lists.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class GetResourceSizeResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    @SerializedName("ResourceID2SizeMap")
    public Map<Long, Long> resourceID2SizeMap;
    @SerializedName("TosURI2SizeMap")
    public Map<String, Long> tosURI2SizeMap;
    @SerializedName("FailedResourceIDList")
    public List<FailedResourceID> failedResourceIDList;
    @SerializedName("FailedTosURIList")
    public List<FailedTosURI> failedTosURIList;
    /**
     * This is a primitive, so it reads as 0 when TotalSize is missing.
     */
    @SerializedName("TotalSize")
    public long totalSize;

    public GetResourceSizeResponse() {
    }
}
