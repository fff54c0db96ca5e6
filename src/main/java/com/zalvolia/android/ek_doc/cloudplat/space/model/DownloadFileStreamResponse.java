/*
 * Reply of a file stream call with HTTP-style fields: httpCode, status, msg, the Content-Type and
 * Content-Disposition values and the raw body bytes, each under a capitalised key, plus BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.nio.ByteBuffer;

@RpcKeep
public class DownloadFileStreamResponse implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @SerializedName("HttpCode")
    public long httpCode;

    @SerializedName("Status")
    public int status;

    @SerializedName("Msg")
    public String msg;

    @SerializedName("Content-Type")
    public String contentType;

    @SerializedName("Content-Disposition")
    public String contentDisposition;

    /**
     * A ByteBuffer has a position and a limit, and relative reads advance the position, so a
     * second reader sees no bytes unless the buffer is rewound or duplicated first.
     */
    @SerializedName("Body")
    public ByteBuffer body;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public DownloadFileStreamResponse() {
    }
}
