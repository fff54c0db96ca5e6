/*
 * Wrapper holding a list of Notice entries under the JSON key notices; the list is null when the
 * key is absent.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GroupNotice implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public java.util.List<com.zalvolia.android.ecp.model.Notice> notices;
}
