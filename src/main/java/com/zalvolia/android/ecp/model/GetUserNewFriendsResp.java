/*
 * New-friends response: apply_record_list fills applyRecordList with FriendApplyRecord entries,
 * and base_resp fills baseResp. Gson matches fields by key, so their declaration order does not
 * matter.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GetUserNewFriendsResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @com.google.gson.annotations.SerializedName(
            value = "apply_record_list"
    )
    public java.util.List<com.zalvolia.android.ecp.model.FriendApplyRecord> applyRecordList;
    @com.google.gson.annotations.SerializedName(
            value = "base_resp"
    )
    public com.zalvolia.android.ecp.model.BaseResp baseResp;
}
