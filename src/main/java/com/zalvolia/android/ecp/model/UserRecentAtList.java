/*
 * Wraps a list of UserAtInfo under the key user_at_list. The list is null, not empty, when the key
 * is missing from the JSON.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UserRecentAtList implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    @SerializedName(value = "user_at_list")
    public List<UserAtInfo> userAtList;

}
