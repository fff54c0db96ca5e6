/*
 * Reply to a subscribe request, returning a Calendar record and the shared BaseResp status; under
 * Gson, each is null if its key is absent.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SubscribeCalendarResp implements Serializable {
    private static final long serialVersionUID = 0L;

    public Calendar calendar;
    @SerializedName("base_resp")
    public BaseResp baseResp;

    private static Class fieldTypeClassRef = FieldType.class;
}
