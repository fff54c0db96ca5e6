/*
 * Request for the departments visible to a user in one organization. It holds orgID, the boolean
 * switches disable_visible and should_return_sub_org, and an integer member_role.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GetUserVisibleDepartmentsReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @com.google.gson.annotations.SerializedName(
            value = "org_id"
    )
    public long orgID;
    @com.google.gson.annotations.SerializedName(
            value = "disable_visible"
    )
    public boolean disableVisible;
    /**
     * A plain int, so any number passes through unchecked; nothing here restricts it to known role
     * values.
     */
    @com.google.gson.annotations.SerializedName(
            value = "member_role"
    )
    public int memberRole;
    @com.google.gson.annotations.SerializedName(
            value = "should_return_sub_org"
    )
    public boolean shouldReturnSubOrg;
}
