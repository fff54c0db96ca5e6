/*
 * Response to the archive upload request: a status, a message, an UploadWithArchiveData payload
 * that splits the results into successes and failures, and the "BaseResp" block.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Upload2VcloudWithArchiveResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Keyed by field name.
     */
    public int status;
    public String msg;
    public UploadWithArchiveData data;
    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
