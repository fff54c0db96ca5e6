/*
 * Links a role string to a list of integer authorities stored under the key "auth_list".
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TeamAuthInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public String role;
    /**
     * Plain integers; TeamAuthority.findByValue turns a known code into a constant and returns
     * null for any other.
     */
    @SerializedName("auth_list")
    public List<Integer> authList;
}
