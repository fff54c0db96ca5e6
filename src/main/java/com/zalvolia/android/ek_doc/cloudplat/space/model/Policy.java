/*
 * Holds four string fields and one short field, each read under a key equal to its field name,
 * since no field has a SerializedName.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class Policy implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    public String uid;
    public String ck;
    public String cv;
    public String th;
    public short vm;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
