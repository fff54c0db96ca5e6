/*
 * Request about sharing for one object, with Base under "Base", the object to inspect, and the
 * operator whose share permission is checked. Both object and operator go by their field names in
 * JSON.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 获取文件的分享权限属性 */
@RpcKeep
public class GetObjectShareConfigRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("Base")
    public Base base;

    /** 需要查询的文档信息 */
    public Object object;

    /** 需要判断是否具有分享权限的操作者 */
    public Operator operator;

    private static Class fieldTypeClassRef = FieldType.class;
}
