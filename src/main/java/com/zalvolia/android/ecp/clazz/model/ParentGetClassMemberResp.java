/*
 * Reply to the class-member request: a base response, the member list and the ids of the class
 * owners.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ParentGetClassMemberResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("base_resp")
    public BaseResp baseResp;

    /**
     * Has no SerializedName, so Gson uses the key members. This field is null, not empty, when
     * that key is missing.
     */
    public List<User> members;

    @SerializedName("owner_ids")
    public List<Long> ownerIDs;

    private static Class fieldTypeClassRef = FieldType.class;

}
