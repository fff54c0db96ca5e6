/*
 * Codes a content card outcome as 0 for Success and 1 for Fail, and under Gson each is serialized
 * as its quoted code.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ContentCardRespCode {
    @SerializedName("0")
    Success(0),
    @SerializedName("1")
    Fail(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private ContentCardRespCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any other code, such as 2 or -1, returns null, which is neither Success nor Fail.
     */
    public static ContentCardRespCode findByValue(int value) {
        switch(value) {
            case 0:
                return Success;
            case 1:
                return Fail;
            default:
                return null;
        }
    }
}
