/*
 * Carries a stored object's URI and file extension under the keys tos_uri and file_ext, and each
 * is left null when its key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TosObjInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("tos_uri")
    public String tosURI;

    @SerializedName("file_ext")
    public String fileExt;


}
