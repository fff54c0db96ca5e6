/*
 * Request model for dragging a folder node. It carries two tokens, token and targetToken (keyed
 * target_token), both marked for FieldType.BODY, plus the shared Base block with no marker.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class DragNodeInFolderRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @ExcludedField(FieldType.BODY)
    public String token;

    @SerializedName("target_token")
    @ExcludedField(FieldType.BODY)
    public String targetToken;

    @SerializedName("Base")
    public Base base;

    public DragNodeInFolderRequest() {
    }

}
