/*
 * Short form of a class: id, name, owning org and school, and the grade as both a numeric value
 * and a display name.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ManagementClassBrief implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("id") public long iD;
    public String name;
    @SerializedName("org_id") public long orgID;
    @SerializedName("school_name") public String schoolName;
    @SerializedName("grade_value") public int gradeValue;
    /**
     * The field is spelled gradename in lower case, but its JSON key is grade_name.
     */
    @SerializedName("grade_name") public String gradename;
}
