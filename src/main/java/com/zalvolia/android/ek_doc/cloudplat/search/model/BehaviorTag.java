/*
 * One behaviour tag held as three strings (category, content and type), keyed by their Java names
 * because none has SerializedName.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class BehaviorTag implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public String category;

    public String content;

    public String type;

    public BehaviorTag() {
    }
}
