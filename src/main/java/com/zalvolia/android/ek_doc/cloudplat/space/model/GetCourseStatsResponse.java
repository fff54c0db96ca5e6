/*
 * Response for course statistics; unlike the other envelopes it has no data wrapper, so Status,
 * Msg, Total and ObjectList sit at the top level under capitalized keys beside BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetCourseStatsResponse implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Status")
    public int status;

    @SerializedName("Msg")
    public String msg;

    /**
     * Primitive, so a missing Total reads 0, as a missing Status does.
     */
    @SerializedName("Total")
    public int total;

    @SerializedName("BaseResp")
    public BaseResp baseResp;


    @SerializedName("ObjectList")
    public List<ObjectInfo> objectList;


    private static final long serialVersionUID = 0L;
}
