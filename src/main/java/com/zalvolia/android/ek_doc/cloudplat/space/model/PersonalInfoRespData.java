/*
 * Holds the PrivateInfo block read from the JSON key private; the field is named mPrivate since
 * private is a Java keyword and cannot name a field.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public class PersonalInfoRespData implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("private")
    public PrivateInfo mPrivate;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
