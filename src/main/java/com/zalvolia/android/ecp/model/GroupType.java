/*
 * Kinds of group, numbered 1 to 6 from Inner to TeacherStudent, with no zero constant. Gson maps
 * each constant to the text of its number, and getValue and findByValue convert to and from ints
 * such as GroupExt.groupType.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep()
public enum GroupType {
    @com.google.gson.annotations.SerializedName(
            value = "1"
    )
    Inner(1),
    @com.google.gson.annotations.SerializedName(
            value = "2"
    )
    Department(2),
    @com.google.gson.annotations.SerializedName(
            value = "3"
    )
    HomeSchool(3),
    @com.google.gson.annotations.SerializedName(
            value = "4"
    )
    Banji(4),
    @com.google.gson.annotations.SerializedName(
            value = "5"
    )
    Outer(5),
    @com.google.gson.annotations.SerializedName(
            value = "6"
    )
    TeacherStudent(6);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private GroupType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Because numbering starts at 1, the int default 0 of an unset GroupExt.groupType falls to the
     * default branch and returns null, as does 7 or any other unlisted value.
     */
    public static GroupType findByValue(int value) {
        switch(value) {
            case 1:
                return Inner;
            case 2:
                return Department;
            case 3:
                return HomeSchool;
            case 4:
                return Banji;
            case 5:
                return Outer;
            case 6:
                return TeacherStudent;
            default:
                return null;
        }
    }
}
