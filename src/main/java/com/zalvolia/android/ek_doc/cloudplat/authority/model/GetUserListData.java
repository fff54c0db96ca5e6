/*
 * Data part of the user list response, with UserRole entries under the JSON key list. The field is
 * null rather than empty when the key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetUserListData implements Serializable {
    private static final long serialVersionUID = 0L;

    public List<UserRole> list;

    private static Class fieldTypeClassRef = FieldType.class;
}
