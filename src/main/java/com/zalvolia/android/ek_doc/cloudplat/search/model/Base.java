/*
 * Common header attached to requests as the Base field. It holds an address, caller and client
 * names, a log id, a traffic environment and a free-form string map.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class Base implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Addr")
    public String addr;

    @SerializedName("Caller")
    public String caller;

    @SerializedName("Client")
    public String client;

    /**
     * Free-form String to String pairs. The field is null until assigned, so calling put on a
     * fresh Base throws a NullPointerException.
     */
    @SerializedName("Extra")
    public Map<String, String> extra;

    @SerializedName("LogID")
    public String logID;

    @SerializedName("TrafficEnv")
    public TrafficEnv trafficEnv;

    public Base() {
    }
}
