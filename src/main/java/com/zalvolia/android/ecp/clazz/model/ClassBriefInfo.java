/*
 * Short class record with the class id, name and school id, where the JSON keys id and org_id land
 * in the fields iD and orgID.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ClassBriefInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 班级id
     */
    @SerializedName("id")
    public long iD;

    /**
     * 班级名称。
     */
    public String name;

    /**
     * 学校id。
     */
    @SerializedName("org_id")
    public long orgID;
}
