/*
 * One note entry with content, a numeric id, and type and subtype codes. It uses capitalised JSON
 * keys such as Content and ID.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AiwareCollection implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Content")
    public String content;

    /**
     * This is a primitive long, so ids beyond the int range fit, and a missing ID reads 0.
     */
    @SerializedName("ID")
    public long iD;

    @SerializedName("SubType")
    public int subType;

    @SerializedName("Type")
    public int type;

    public AiwareCollection() {
    }
}
