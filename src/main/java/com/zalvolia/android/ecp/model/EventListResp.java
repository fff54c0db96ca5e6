/*
 * Response to EventListReq holding a BaseResp status, the matching Event list and a hasMore flag.
 * A caller paging through results can send another request with a larger offset while hasMore is
 * true.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class EventListResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("base_resp")
    public BaseResp baseResp;
    @SerializedName("event_list")
    public List<Event> eventList;
    @SerializedName("has_more")
    public boolean hasMore;
}
