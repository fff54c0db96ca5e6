/*
 * Combines three Integer filter lists with int page_num, page_size and resource_type fields. A
 * list can be null, but the three ints always hold a value, 0 unless set, so they are written even
 * when unused.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ResourceOpt implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public List<Integer> departments;
    public List<Integer> grades;
    @SerializedName("page_num")
    public int pageNum;
    @SerializedName("page_size")
    public int pageSize;
    @SerializedName("resource_type")
    public int resourceType;
    public List<Integer> subjects;

}
