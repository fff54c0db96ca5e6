/*
 * Describes an organization: icon url, numeric id, name, the member's name within it and an org
 * type code.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Org implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("org_icon_url")
    public String orgIconURL;
    @SerializedName("org_id")
    public long orgID;
    @SerializedName("org_name")
    public String orgName;

    @SerializedName("member_name")
    public String memberName;
    /**
     * Raw int; OrgType.findByValue maps 0 to 3 to constants and returns null for other codes.
     */
    @SerializedName("org_type")
    public int orgType;
}
