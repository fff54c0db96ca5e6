/*
 * Workflow states, each with an int code. Gson maps each constant to its annotated string, such as
 * "-1" for Failed.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum WorkflowStatus {
    @SerializedName("-1")
    Failed(-1),
    @SerializedName("0")
    Success(0),
    @SerializedName("1")
    Running(1),
    ;

    private final int value;

    WorkflowStatus(int value) {
        this.value = value;
    }

    /**
     * Maps a code back to its constant: findByValue(1) gives Running, and any code outside -1..1,
     * such as 2, gives null.
     */
    public static WorkflowStatus findByValue(int value) {
        switch (value) {
            case -1:
                return Failed;
            case 0:
                return Success;
            case 1:
                return Running;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
