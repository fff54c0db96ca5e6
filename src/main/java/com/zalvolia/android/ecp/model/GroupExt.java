/*
 * Group extension data: the group's kind as a raw int under group_type, and a GroupProperty under
 * the key property.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GroupExt implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * GroupType.findByValue maps 1 to 6 to constants and gives null for 0.
     */
    @com.google.gson.annotations.SerializedName(
            value = "group_type"
    )
    public int groupType;
    public com.zalvolia.android.ecp.model.GroupProperty property;
}
