/*
 * Reply listing the parent's classes. The classes field has no SerializedName, so it maps to the
 * key classes and is null when absent.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ParentGetMyClassResp implements Serializable {
    private static final long serialVersionUID = 0L;

    public List<ManagementClass> classes;

    @SerializedName("base_resp")
    public BaseResp baseResp;

    private static Class fieldTypeClassRef = FieldType.class;

}
