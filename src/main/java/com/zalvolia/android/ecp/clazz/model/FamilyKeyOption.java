/*
 * One selectable relation option: a FamilyKey code held as an int, its display name and an
 * overflow flag.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * overflow has no SerializedName and maps by its Java name. If the key is missing, it is false.
 */
@RpcKeep
public class FamilyKeyOption implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * FamilyKey.Father = 1  。具体有哪些请看 FamilyKey 的定义
     * FamilyKey.Others = 99
     */
    @SerializedName("family_key")
    public int key;
    /**
     * 关系名称
     */
    @SerializedName("family_key_name")
    public String familyKeyName;
    /**
     * 是否超出数量限制
     */
    public boolean overflow;
}
