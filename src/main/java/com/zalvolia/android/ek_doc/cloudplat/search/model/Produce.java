/*
 * Carries an id, a name and an outSource string; id is a primitive long, so it reads as 0 when
 * absent, while name keeps its Java name as the key.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Produce implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public long id;
    public String name;
    @SerializedName("out_source")
    public String outSource;

}
