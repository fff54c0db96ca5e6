package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import g.e.i0.n.b;
import g.e.i0.n.d_2;

import java.io.Serializable;

/**
 * roomId and the X-EK-* fields are primitive longs and hold 0 when left unset.
 */
@d_2
@RpcKeep
public class GetClassroomMarkInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("RoomId")
    public long roomId;

    /**
     * base is the only object field and stays null unless assigned.
     */
    @SerializedName("Base")
    public Base base;

    @SerializedName("X-EK-User-Id")
    @b(FieldType.HEADER)
    public long userId;

    @SerializedName("X-EK-Org-Id")
    @b(FieldType.HEADER)
    public long orgId;

    @SerializedName("X-EK-Org-Type")
    @b(FieldType.HEADER)
    public long orgType;

    @SerializedName("X-EK-Member-Type")
    @b(FieldType.HEADER)
    public long memberType;

    @SerializedName("X-EK-Student-Id")
    @b(FieldType.HEADER)
    public long studentId;

    public GetClassroomMarkInfoReq() {


    }
}
