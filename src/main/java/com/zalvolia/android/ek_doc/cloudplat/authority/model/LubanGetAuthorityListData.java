/*
 * Data part of an authority list reply. It holds authority keys as plain strings under
 * authority_list, not as CloudplatAuthority constants, so it stays null when the key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class LubanGetAuthorityListData implements Serializable {
    private static final long serialVersionUID = 0L;

    /** 权限列表 */
    @SerializedName("authority_list")
    public List<String> authorityList;

    private static Class fieldTypeClassRef = FieldType.class;
}
