/*
 * Holds one card button as a plain data record: two int codes, a MultiPortURL and the button's
 * name and callback strings, with no behaviour of its own.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SimpleCardButton implements Serializable {
    /**
     * Java serialization compares this value when reading a stream, so changing it makes instances
     * serialized earlier unreadable.
     */
    private static final long serialVersionUID = 0L;

    @SerializedName("button_template")
    public int buttonTemplate;
    @SerializedName("button_action")
    public int buttonAction;
    @SerializedName("muti_port_url")
    public MultiPortURL multiPortURL;
    public String name;
    public String callback;

    private static Class fieldTypeClassRef = FieldType.class;
}
