/*
 * Request model for app frame info, with every field marked for the header. Like
 * GetAnnouncementConfigReq, it sends org id, student id, member type and cloud version, but it has
 * a visitor flag in place of org type.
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
public class GetAppFrameInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    // Fields below are sent as request headers.
    @SerializedName("X-EK-Cloud-Individual-Version")
    @ExcludedField(FieldType.HEADER)
    public boolean cloudIndividualVersion;
    @SerializedName("X-EK-Member-Type")
    @ExcludedField(FieldType.HEADER)
    public int memberType;
    @SerializedName("X-EK-Org-ID")
    @ExcludedField(FieldType.HEADER)
    public long orgID;
    @SerializedName("X-EK-Student-ID")
    @ExcludedField(FieldType.HEADER)
    public long studentID;
    /**
     * Declared as a long, unlike the int memberType; when unset it holds 0.
     */
    @SerializedName("X-EK-Visitor-Flag")
    @ExcludedField(FieldType.HEADER)
    public long visitorFlag;
}
