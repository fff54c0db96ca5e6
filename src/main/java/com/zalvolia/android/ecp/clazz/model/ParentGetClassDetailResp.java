/*
 * Reply to the class-detail request. It carries a full ManagementClass, whereas the brief-info
 * replies carry only a ManagementClassBrief.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ParentGetClassDetailResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("base_resp")
    public BaseResp baseResp;

    @SerializedName("class_info")
    public ManagementClass classInfo;

    private static Class fieldTypeClassRef = FieldType.class;

}
