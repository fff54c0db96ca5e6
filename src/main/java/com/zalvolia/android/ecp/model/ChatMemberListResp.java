/*
 * Returns a page of CalendarUserInfo entries together with a total count, a has_more flag and a
 * BaseResp.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ChatMemberListResp implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 用户信息列表
     */
    public List<CalendarUserInfo> users;
    /**
     * 总数
     */
    public long total;
    /**
     * 是否有更多数据
     */
    @SerializedName("has_more")
    public boolean hasMore;
    /**
     * When base_resp is missing this stays null, as does users, while under Gson hasMore falls
     * back to false and total to 0.
     */
    @SerializedName("base_resp")
    public BaseResp baseResp;
}
