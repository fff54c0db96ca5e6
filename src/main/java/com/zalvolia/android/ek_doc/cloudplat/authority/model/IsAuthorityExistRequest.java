/*
 * Request asking whether an operator holds one authority on an object, where the authority is
 * named by a string key. Base goes under "Base", and the other fields go by their own names.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class IsAuthorityExistRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("Base")
    public Base base;

    /** 当前操作者 */
    public Operator operator;

    /** 需要查询的文档信息 */
    public Object object;

    /** 权限识别key */
    public String authority;

    private static Class fieldTypeClassRef = FieldType.class;
}
