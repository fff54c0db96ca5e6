/*
 * Payload of RemoveNodeInFolderResponse that lists, under success_token_list, the node tokens
 * removed successfully; it is null when the key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 文件夹中移除节点
 */
@RpcKeep
public class RemoveNodeInFolderRespData implements Serializable {

    /**
     * 移除成功的文件节点 token
     */
    @SerializedName("success_token_list")
    public List<String> successTokenList;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
