/*
 * Paged group listing: coreInfoList carries the ConversationCoreInfo entries from core_info_list,
 * and has_more and next_cursor map to hasMore and nextCursor.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GetUserGroupsResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @com.google.gson.annotations.SerializedName(
            value = "base_resp"
    )
    public com.zalvolia.android.ecp.model.BaseResp baseResp;
    @com.google.gson.annotations.SerializedName(
            value = "has_more"
    )
    public boolean hasMore;
    /**
     * Primitive, so a reply without next_cursor yields 0, and one without has_more yields false,
     * rather than an error.
     */
    @com.google.gson.annotations.SerializedName(
            value = "next_cursor"
    )
    public long nextCursor;
    @com.google.gson.annotations.SerializedName(
            value = "core_info_list"
    )
    public java.util.List<com.zalvolia.android.ecp.model.ConversationCoreInfo> coreInfoList;
}
