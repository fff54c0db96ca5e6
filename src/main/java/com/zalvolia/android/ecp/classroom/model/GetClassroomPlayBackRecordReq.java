/*
 * Request keyed only by roomId, with Base in the body and five id fields marked FieldType.HEADER
 * through ExcludedField. Its fields match those of GetClassroomCloudResourceReq and
 * GetClassroomMarkInfoReq one for one.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class GetClassroomPlayBackRecordReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * A primitive long, so an unset room id still goes out under Gson as 0.
     */
    @SerializedName("RoomId")
    public long roomId;

    @SerializedName("Base")
    public Base base;

    /**
     * These five carry header-form names and the HEADER marker, unlike roomId and base.
     */
    @SerializedName("X-EK-User-Id")
    @ExcludedField(FieldType.HEADER)
    public long userId;

    @SerializedName("X-EK-Org-Id")
    @ExcludedField(FieldType.HEADER)
    public long orgId;

    @SerializedName("X-EK-Org-Type")
    @ExcludedField(FieldType.HEADER)
    public long orgType;

    @SerializedName("X-EK-Member-Type")
    @ExcludedField(FieldType.HEADER)
    public long memberType;

    @SerializedName("X-EK-Student-Id")
    @ExcludedField(FieldType.HEADER)
    public long studentId;

    public GetClassroomPlayBackRecordReq() {


    }
}
