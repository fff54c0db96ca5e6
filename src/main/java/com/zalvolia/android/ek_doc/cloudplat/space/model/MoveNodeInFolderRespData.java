/*
 * Holds the data part of a move reply: the token list under key success_token_list. Gson leaves
 * the list null if that key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public class MoveNodeInFolderRespData implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("success_token_list")
    public java.util.List<java.lang.String> successTokenList;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
