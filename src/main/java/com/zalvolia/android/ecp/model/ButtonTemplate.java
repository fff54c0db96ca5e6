/*
 * Named button styles with contiguous codes 0 to 3, ButtonTemplateDefault being 0.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ButtonTemplate {
    /**
     * Gson writes and reads these constants by the quoted code, so JSON "3" maps to
     * ButtonTemplateUseless and the constant names never appear in the JSON.
     */
    @SerializedName("0")
    ButtonTemplateDefault(0),

    @SerializedName("1")
    ButtonTemplatePrimary(1),

    @SerializedName("2")
    ButtonTemplateDanger(2),

    @SerializedName("3")
    ButtonTemplateUseless(3);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    ButtonTemplate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Resolves 0 to 3 in order, e.g. 2 gives ButtonTemplateDanger; any other code returns null.
     */
    public static ButtonTemplate findByValue(int value) {
        switch (value) {
            case 0:
                return ButtonTemplateDefault;

            case 1:
                return ButtonTemplatePrimary;

            case 2:
                return ButtonTemplateDanger;

            case 3:
                return ButtonTemplateUseless;

            default:
                return null;
        }
    }
}
