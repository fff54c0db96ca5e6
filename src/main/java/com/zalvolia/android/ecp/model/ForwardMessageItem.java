/*
 * One forwarded message: a server message id, a long type code, its content string and a free-form
 * String-to-String ext map.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class ForwardMessageItem implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public String content;
    /**
     * With no SerializedName, the JSON key is the field name ext, and a missing key leaves the
     * field null.
     */
    public Map<String, String> ext;
    @SerializedName("msg_type")
    public long msgType;
    @SerializedName("server_message_id")
    public String serverMessageID;
}
