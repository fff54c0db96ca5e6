package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import g.e.i0.n.b;
import g.e.i0.n.d_2;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@d_2
public class CreateABACPolicyReq implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;
    @b(FieldType.BODY)
    public String condition;
    /**
     * Boxed Long, so an unset expire stays null and can be told apart from 0.
     */
    @b(FieldType.BODY)
    public Long expire;
    @b(FieldType.BODY)
    public String role;
    @SerializedName("auth_list")
    @b(FieldType.BODY)
    public List<String> authList;
    @b(FieldType.BODY)
    public String comment;
    @SerializedName("Base")
    public Base base;
}
