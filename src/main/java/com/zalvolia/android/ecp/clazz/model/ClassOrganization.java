/*
 * Class entry with its id, name and an int class type under class_id, name and class_type;
 * ClassType.findByValue converts the type and returns null for values other than 0 to 3.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ClassOrganization implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Class id.
     */
    @SerializedName("class_id")
    public long classID;

    /**
     * Class name.
     */
    public String name;

    /**
     * Class type.
     */
    @SerializedName("class_type")
    public int classType;
}
