/*
 * Returns keyword search matches as separate lists of lecturer names and room names, next to the
 * shared BaseResp status. Either list is null when its key is absent from the JSON.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchClassByKeywordsResp implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    @SerializedName("LecturerNames")
    public List<String> lecturerNames;

    @SerializedName("RoomNames")
    public List<String> roomNames;

}
