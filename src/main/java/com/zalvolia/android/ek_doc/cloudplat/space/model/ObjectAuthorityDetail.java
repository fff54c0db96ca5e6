/*
 * Carries a list of integer codes under key forbidden_list. The list is null when the key is
 * missing, and its boxed elements can be null.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ObjectAuthorityDetail implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("forbidden_list")
    public java.util.List<Integer> forbiddenList;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
