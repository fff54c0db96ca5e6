/*
 * Describes one receiver entry. It holds its identity (type, id, name, group), its class and
 * student ids, and its role and avatar. Fields without SerializedName use their Java names as JSON
 * keys.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Receiver implements Serializable {
    private static final long serialVersionUID = 0L;

    public int type;
    public long id;
    public String name;
    public int group;

    @SerializedName("class_id")
    public long classId;
    @SerializedName("class_name")
    public String className;
    /**
     * Stored as a long, while PeriodValue.findByValue takes an int, so a cast is needed before
     * that lookup.
     */
    @SerializedName("period_value")
    public long periodValue;
    @SerializedName("group_member_type")
    public int groupMemberType;
    @SerializedName("student_id")
    public long studentId;

    public  long role;
    public  String avatar;

    private static Class fieldTypeClassRef = FieldType.class;

}
