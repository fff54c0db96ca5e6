/*
 * Holds two string identifiers that Gson serializes under the PascalCase keys "UserID" and
 * "OrgID". Either stays null when its key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UserIDOrgID implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("UserID")
    public String userID;
    @SerializedName("OrgID")
    public String orgID;
}
