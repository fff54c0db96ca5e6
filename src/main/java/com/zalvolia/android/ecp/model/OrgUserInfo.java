/*
 * Describes an organization as seen by a user: icon, id and name, plus status and type codes kept
 * as raw ints.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class OrgUserInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("org_icon_url")
    public String orgIconURL;
    @SerializedName("org_id")
    public long orgID;
    @SerializedName("org_name")
    public String orgName;
    /**
     * Int code; OrgStatusFieldScope.findByValue maps 0 to 7 and gives null otherwise.
     */
    @SerializedName("org_status_field_scope")
    public int orgStatusFieldScope;
    @SerializedName("org_type")
    public int orgType;
}
