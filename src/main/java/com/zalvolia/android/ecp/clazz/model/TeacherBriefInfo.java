/*
 * Minimal teacher record made of a name and a long id, where the Java field iD maps to the JSON
 * key id.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TeacherBriefInfo implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    public String name;
    @SerializedName("id")
    public long iD;
}
