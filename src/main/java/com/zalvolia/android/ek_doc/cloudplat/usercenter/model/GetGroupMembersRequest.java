/*
 * Asks for one page of a group's members, identified by group_id, with user_id sent alongside.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetGroupMembersRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("group_id")
    public String groupID;
    @SerializedName("user_id")
    public String userID;
    /**
     * Boxed, so leaving it null omits page_size. pageToken below is likewise dropped when null.
     */
    @SerializedName("page_size")
    public Integer pageSize;
    @SerializedName("page_token")
    public String pageToken;

    @SerializedName("Base")
    public Base base;
}
