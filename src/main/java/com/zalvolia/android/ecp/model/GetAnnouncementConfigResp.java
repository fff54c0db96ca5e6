/*
 * Reply to GetAnnouncementConfigReq: a BaseResp status and the AnnouncementTab list, read from the
 * capitalized JSON key Tabs rather than a snake-case key.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetAnnouncementConfigResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("base_resp")
    public BaseResp baseResp;
    @SerializedName("Tabs")
    public List<AnnouncementTab> tabs;
}
