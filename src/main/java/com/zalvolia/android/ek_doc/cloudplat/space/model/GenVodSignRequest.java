/*
 * Request model for generating a VOD signature: vid and expireSecond are marked for FieldType.BODY
 * and base has no marker; expireSecond is a boxed Integer, so null and 0 stay distinct.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class GenVodSignRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;

    @ExcludedField(FieldType.BODY)
    public String vid;

    @SerializedName("expire_second")
    @ExcludedField(FieldType.BODY)
    public Integer expireSecond;

    public GenVodSignRequest() {
    }

}
