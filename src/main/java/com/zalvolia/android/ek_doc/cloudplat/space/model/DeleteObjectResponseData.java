/*
 * Holds the payload of a delete-object reply: Gson fills successObjectIDList from the JSON key
 * success_obj_token_list, and the class is Serializable so instances can also pass through Java
 * object streams.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DeleteObjectResponseData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @SerializedName("success_obj_token_list")
    public List<String> successObjectIDList;

    public DeleteObjectResponseData() {
    }

}
