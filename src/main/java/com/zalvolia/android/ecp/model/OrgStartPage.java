/*
 * Groups the start pages of one organization, identified by id and name, into a list of StartPage
 * entries.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class OrgStartPage implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("org_id")
    public long orgID;
    @SerializedName("org_name")
    public String orgName;
    /**
     * Null when start_page_list is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("start_page_list")
    public List<StartPage> startPageList;
}
