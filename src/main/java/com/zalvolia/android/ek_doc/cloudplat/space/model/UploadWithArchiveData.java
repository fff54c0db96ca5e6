/*
 * Result of an archive upload, split into per-file success and failure lists under "success_list"
 * and "fail_list".
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UploadWithArchiveData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Either list is null, not empty, when its key is absent from the JSON, so check it before
     * iterating.
     */
    @SerializedName("success_list")
    public List<UploadWithArchiveSuccessItem> successList;
    @SerializedName("fail_list")
    public List<UploadWithArchiveFailItem> failList;
}
