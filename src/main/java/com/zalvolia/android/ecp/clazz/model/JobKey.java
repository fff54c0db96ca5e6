/*
 * Enumerates job positions by integer code and converts between code and constant in both
 * directions. Each constant carries its code, which getValue exposes. The same code is the Gson
 * serialized string, so JSON holds "8" rather than SchoolClassDirector. findByValue reverses the
 * mapping with a switch. Codes are sparse: 0 to 10, then 31, 50, 51, 63 to 68, 127, 128, 140 and
 * 161.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum JobKey {

    @SerializedName("0")
    JkStaff(0),
    @SerializedName("1")
    SchoolPrincipal(1),
    @SerializedName("2")
    SchoolVicePrincipal(2),
    @SerializedName("3")
    SchoolTeachingDirector(3),
    @SerializedName("4")
    SchoolSubjectDirector(4),
    @SerializedName("5")
    SchoolLessonLeader(5),
    @SerializedName("6")
    SchoolGradeDirector(6),
    @SerializedName("7")
    JkSchoolGradeSegmentLeader(7),
    @SerializedName("8")
    SchoolClassDirector(8),
    @SerializedName("9")
    SchoolSubjectTeacher(9),
    @SerializedName("10")
    SchoolAdmin(10),
    /**
     * No constants cover 11 to 30, so findByValue(20) falls to default and returns null.
     */
    @SerializedName("31")
    DepartmentManager(31),
    @SerializedName("50")
    ClassManager(50),
    @SerializedName("51")
    PureTeacher(51),
    @SerializedName("63")
    SchoolOthers(63),
    @SerializedName("64")
    BureauDirector(64),
    @SerializedName("65")
    BureauResearcher(65),
    @SerializedName("66")
    BureauAdmin(66),
    @SerializedName("67")
    BureauViceDirector(67),
    @SerializedName("68")
    BureauResearcherDirector(68),
    /**
     * Codes above 68 jump in large steps. A new constant also needs its own case in findByValue,
     * or that method returns null for its code.
     */
    @SerializedName("127")
    BureauOthers(127),
    @SerializedName("128")
    OutsideOrgTeacher(128),
    @SerializedName("140")
    OutsideOrgAdmin(140),
    @SerializedName("161")
    CustomGroupLeader(161),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Wire code for the constant; set once in the constructor and never changed.
     */
    private final int value;

    private JobKey(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Reverses getValue: for every constant c, findByValue(c.getValue()) returns c. Unlisted codes
     * such as 11 or -1 return null instead of throwing. Callers must handle null before switching
     * on the result, since a switch on a null enum throws.
     */
    public static JobKey findByValue(int value) {
        switch (value) {
            case 0:
                return JkStaff;
            case 1:
                return SchoolPrincipal;
            case 2:
                return SchoolVicePrincipal;
            case 3:
                return SchoolTeachingDirector;
            case 4:
                return SchoolSubjectDirector;
            case 5:
                return SchoolLessonLeader;
            case 6:
                return SchoolGradeDirector;
            case 7:
                return JkSchoolGradeSegmentLeader;
            case 8:
                return SchoolClassDirector;
            case 9:
                return SchoolSubjectTeacher;
            case 10:
                return SchoolAdmin;
            case 31:
                return DepartmentManager;
            case 50:
                return ClassManager;
            case 51:
                return PureTeacher;
            case 63:
                return SchoolOthers;
            case 64:
                return BureauDirector;
            case 65:
                return BureauResearcher;
            case 66:
                return BureauAdmin;
            case 67:
                return BureauViceDirector;
            case 68:
                return BureauResearcherDirector;
            case 127:
                return BureauOthers;
            case 128:
                return OutsideOrgTeacher;
            case 140:
                return OutsideOrgAdmin;
            case 161:
                return CustomGroupLeader;
            default:
                return null;
        }
    }
}
