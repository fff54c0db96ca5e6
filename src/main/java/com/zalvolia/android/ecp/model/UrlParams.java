/*
 * URL settings read from the capitalized JSON keys SSL, CdnType, UrlType and Indate.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UrlParams implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    @SerializedName(value = "SSL")
    public boolean sSL;

    @SerializedName(value = "CdnType")
    public int cdnType;

    /**
     * urlType is a plain int. UrlType.findByValue maps only 6 to 9 to constants, so 0 or any other
     * value yields null there.
     */
    @SerializedName(value = "UrlType")
    public int urlType;

    @SerializedName(value = "Indate")
    public long indate;

}
