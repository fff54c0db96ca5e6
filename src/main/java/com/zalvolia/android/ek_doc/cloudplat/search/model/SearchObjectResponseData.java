/*
 * Holds a list of object strings, a SearchObjectEntities holder, an int total and a has_more flag;
 * last_label and session_id share their keys with SearchObjectRequest. hasMore is primitive, so a
 * missing key reads as false.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchObjectResponseData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public SearchObjectEntities entities;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("last_label")
    public String lastLabel;
    @SerializedName("object_list")
    public List<String> objectList;
    @SerializedName("session_id")
    public String sessionID;
    public int total;

}
