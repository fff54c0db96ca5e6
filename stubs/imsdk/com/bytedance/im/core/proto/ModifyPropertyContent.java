// Stand-in for the IM SDK's proto ModifyPropertyContent: one change of a message's property (its
// operation, key, value and the id that makes a repeat of it harmless).
package com.bytedance.im.core.proto;

public final class ModifyPropertyContent {
    public final OPERATION_TYPE operation;
    public final String key;
    public final String value;
    public final String idempotent_id;

    public ModifyPropertyContent(OPERATION_TYPE operation, String key, String value, String idempotentId) {
        this.operation = operation;
        this.key = key;
        this.value = value;
        this.idempotent_id = idempotentId;
    }
}
