/*
 * Teacher record with a name, a ClassPosition and a long id. The Java field iD is mapped to the
 * JSON key id, while name and position use their field names as keys.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TeacherInfoWithPosition implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    public String name;
    public ClassPosition position;
    @SerializedName("id")
    public long iD;
}
