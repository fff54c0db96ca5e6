/*
 * Paged reply with a list of Calendar records, a hasMore flag, and the shared BaseResp status.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SubscribeCalendarListResp implements Serializable {
    private static final long serialVersionUID = 0L;

    public List<Calendar> calendars;
    /**
     * Under Gson, a missing has_more key reads as false, the same as a final page.
     */
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("base_resp")
    public BaseResp baseResp;

    private static Class fieldTypeClassRef = FieldType.class;
}
