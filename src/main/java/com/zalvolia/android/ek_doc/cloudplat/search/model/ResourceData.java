/*
 * Holds a list of AssocResource entries with an int resourceType and an int totalNum; resourceType
 * is a raw code, and ResourceType.findByValue returns null for any code outside 1 to 3.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ResourceData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("assoc_resources")
    public List<AssocResource> assocResources;
    @SerializedName("resource_type")
    public int resourceType;
    @SerializedName("total_num")
    public int totalNum;

}
