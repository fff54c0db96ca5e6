// Stand-in for the IM SDK's proto enum OPERATION_TYPE: what a change of a message's properties
// does (add an item, remove one), with this stand-in's own numbers.
package com.bytedance.im.core.proto;

public enum OPERATION_TYPE {
    ADD_PROPERTY_ITEM(0),
    REMOVE_PROPERTY_ITEM(1);

    private final int value;

    OPERATION_TYPE(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
