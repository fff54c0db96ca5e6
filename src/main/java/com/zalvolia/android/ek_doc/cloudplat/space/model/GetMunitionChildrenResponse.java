/*
 * Response envelope for munition children; its data is a GetChildrenInFolderData, so it has the
 * same shape as the plain folder listing, including has_more and last_label.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetMunitionChildrenResponse implements Serializable
{
    private static Class fieldTypeClassRef = FieldType.class;

    public GetChildrenInFolderData data;

    public int status;

    public String msg;


    @SerializedName("BaseResp")
    public BaseResp baseResp;


    private static final long serialVersionUID = 0L;
}
