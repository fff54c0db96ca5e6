/*
 * Organization summary keyed in snake_case, with an id, a type code, a name, an icon URL and a
 * status code.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class OrgUserInfo implements Serializable {

    // serialVersionUID
    private static final long serialVersionUID = 0L;

    // field Types
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("org_id")
    public long orgID;

    @SerializedName("org_type")
    public int orgType;

    @SerializedName("org_name")
    public String orgName;

    @SerializedName("org_icon_url")
    public String orgIconURL;

    /**
     * A raw int. OrgStatusFieldScope.findByValue maps 0 to 7 to constants and returns null for
     * other codes.
     */
    @SerializedName("org_status_field_scope")
    public int orgStatusFieldScope;
}
