/*
 * A parent user, with an id, a name and a list of Relationship entries under relation_ship_list.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Parent implements Serializable {

    // serialVersionUID
    private static final long serialVersionUID = 0L;

    // field Types
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("user_id")
    public long userID;

    @SerializedName("user_name")
    public String userName;

    /**
     * The key is spelled relation_ship_list. Renaming it to match the field name would stop Gson
     * from filling this list.
     */
    @SerializedName("relation_ship_list")
    public List<Relationship> relationshipList;
}
