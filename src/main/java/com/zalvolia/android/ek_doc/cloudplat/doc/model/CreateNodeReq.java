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
public class CreateNodeReq implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;
    @b(FieldType.BODY)
    public String comment;
    @SerializedName("auth_list")
    @b(FieldType.BODY)
    public List<Integer> authList;
    @SerializedName("parent_node")
    @b(FieldType.BODY)
    public String parentNode;
    /**
     * Key "app_id" uses an underscore here, while CreateDocReq sends "app-id" under
     * FieldType.HEADER.
     */
    @SerializedName("app_id")
    @b(FieldType.BODY)
    public long appID;
    @SerializedName("Base")
    public Base base;

}
