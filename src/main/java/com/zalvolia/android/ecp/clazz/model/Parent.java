/*
 * A parent user: id, name and a list of relationship entries. The JSON key relation_ship_list has
 * an extra underscore compared with the field name.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Parent implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("relation_ship_list") public List<Relationship> relationshipList;
    @SerializedName("user_id") public long userID;
    @SerializedName("user_name") public String userName;
}
