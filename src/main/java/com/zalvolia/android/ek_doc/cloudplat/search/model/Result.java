/*
 * Holds a list of ChangeField entries plus two Integer codes, review_state and state; both are
 * boxed, so null marks a key missing from the JSON, distinct from 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Result implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("change_fields")
    public List<ChangeField> changeFields;
    @SerializedName("review_state")
    public Integer reviewState;
    public Integer state;

}
