/*
 * Describes a parent user by id and name along with a list of Relationship entries, each tying a
 * family key to a student id.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Parent implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("user_id")
    public long userID;
    @SerializedName("user_name")
    public String userName;
    /**
     * Null if the key is missing.
     */
    @SerializedName("relation_ship_list")
    public List<Relationship> relationshipList;
}
