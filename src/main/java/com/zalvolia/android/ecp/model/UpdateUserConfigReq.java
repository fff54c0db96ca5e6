/*
 * Request body that sends a whole UserConfig under user_config. It also carries the member type,
 * organization id, student id and version flag, which have the ExcludedField(FieldType.HEADER)
 * marking.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class UpdateUserConfigReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    /**
     * The same four marked fields, with identical names and types, appear in
     * UpdateApplicationCardReq. Keeping them identical keeps both requests filled the same way.
     */
    @ExcludedField(FieldType.HEADER)
    @SerializedName(value = "X-EK-Member-Type")
    public int memberType;

    @ExcludedField(FieldType.HEADER)
    @SerializedName(value = "X-EK-Org-ID")
    public long orgID;

    @ExcludedField(FieldType.HEADER)
    @SerializedName(value = "X-EK-Student-ID")
    public long studentID;

    @ExcludedField(FieldType.HEADER)
    @SerializedName(value = "X-EK-Cloud-Individual-Version")
    public boolean cloudIndividualVersion;

    @SerializedName(value = "user_config")
    public UserConfig userConfig;

}
