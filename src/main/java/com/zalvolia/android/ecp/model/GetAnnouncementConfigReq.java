/*
 * Request model for fetching announcement config, with GetAnnouncementConfigResp as the reply. Its
 * only data is five header fields, for cloud version, member type, org id, org type and student
 * id.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class GetAnnouncementConfigReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    // Fields below are sent as request headers.
    @SerializedName("X-EK-Cloud-Individual-Version")
    @ExcludedField(FieldType.HEADER)
    public boolean cloudIndividualVersion;
    /**
     * Primitive header fields cannot be null, so an unset one holds 0 or false rather than being
     * left out.
     */
    @SerializedName("X-EK-Member-Type")
    @ExcludedField(FieldType.HEADER)
    public int memberType;
    @SerializedName("X-EK-Org-ID")
    @ExcludedField(FieldType.HEADER)
    public long orgID;
    @SerializedName("X-EK-Org-Type")
    @ExcludedField(FieldType.HEADER)
    public int orgType;
    @SerializedName("X-EK-Student-ID")
    @ExcludedField(FieldType.HEADER)
    public long studentID;
}
