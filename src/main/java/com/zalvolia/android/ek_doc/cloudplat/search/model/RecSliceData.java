/*
 * Holds slice id strings under key slice_ids and an int total; nothing here ties total to the
 * list, so it need not equal sliceIDs.size().
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class RecSliceData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("slice_ids")
    public List<String> sliceIDs;
    public int total;

}
