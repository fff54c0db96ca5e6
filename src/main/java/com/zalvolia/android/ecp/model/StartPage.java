/*
 * Wraps a single start page URL string under the key start_page_url; under Gson the field stays
 * null when that key is absent.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class StartPage implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("start_page_url")
    public String startPageURL;

    private static Class fieldTypeClassRef = FieldType.class;
}
