package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import g.e.i0.n.b;
import g.e.i0.n.d_2;

import java.io.Serializable;

@d_2
@RpcKeep
public class DeleteTagRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("tag_point")
    @b(FieldType.QUERY)
    public String tagPoint;
    @SerializedName("attribute_type")
    public String attrType;
    @SerializedName("object_id")
    @b(FieldType.QUERY)
    public String objectId;
    /**
     * Key is "sso_id".
     */
    @SerializedName("sso_id")
    public String sSOID;
    @SerializedName("Base")
    public Base base;

}
