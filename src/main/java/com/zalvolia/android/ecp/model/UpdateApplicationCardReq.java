/*
 * Request body for updating application cards. It sends a list of ApplicationCardUpdateInfo under
 * update_application_card_list, plus four values that carry the ExcludedField(FieldType.HEADER)
 * marking and X-EK header-style names.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@RequestModel
public class UpdateApplicationCardReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    /**
     * Being primitives, these four marked fields hold 0 or false until assigned, so none of them
     * is ever null when the object is written.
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

    @SerializedName(value = "update_application_card_list")
    public List<ApplicationCardUpdateInfo> updateApplicationCardList;

}
