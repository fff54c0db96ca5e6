/*
 * Carries a group conversation's extension data: a GroupExt read from the key group_ext, a list of
 * robot strings, and a ConversationSettingExt read from the key setting.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ImGroupConversationExt implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("group_ext")
    public GroupExt groupExt;

    public List<String> robots;

    public ConversationSettingExt setting;

}
