/*
 * Response model for a class member query. It holds a BaseResp, the members as a list of User
 * under the key members, and a list of long owner ids under owner_ids.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TeacherGetClassMemberResp implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("base_resp")
    public BaseResp baseResp;
    public List<User> members;
    @SerializedName("owner_ids")
    public List<Long> ownerIDs;
}
