/*
 * One successful file in an archive upload result, pairing the file name with its numeric resource
 * ID.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UploadWithArchiveSuccessItem implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * This is a primitive long, so a missing key reads as 0.
     */
    @SerializedName("resource_id")
    public long resourceID;
    @SerializedName("file_name")
    public String fileName;
}
