/*
 * Enumerates job roles across school staff, bureau staff, outside-organization users and custom
 * group leaders, each tied to a fixed int code. The codes are sparse: 0 to 10 for school posts,
 * then 31, 50, 51, 63, 64 to 68, 127, 128, 140 and 161. Gson serializes a constant by its
 * SerializedName string, which matches its code. findByValue and getValue convert between
 * constants and bare ints.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum JobKey {

    /**
     * 学校普通员工
     * */
    @SerializedName("0")
    JkStaff(0),

    /**
     * 学校-校长
     * */
    @SerializedName("1")
    SchoolPrincipal(1),

    /**
     * 学校-副校长
     * */
    @SerializedName("2")
    SchoolVicePrincipal(2),

    /**
     * 学校-教学管理者
     * */
    @SerializedName("3")
    SchoolTeachingDirector(3),

    /**
     * 学校-学科管理者
     * */
    @SerializedName("4")
    SchoolSubjectDirector(4),

    /**
     * 学校-教研组长
     * */
    @SerializedName("5")
    SchoolLessonLeader(5),

    /**
     * 学校-年级主任
     * */
    @SerializedName("6")
    SchoolGradeDirector(6),

    /**
     * 学校-年级段长
     * */
    @SerializedName("7")
    JkSchoolGradeSegmentLeader(7),

    /**
     * 学校-班主任
     * */
    @SerializedName("8")
    SchoolClassDirector(8),

    /**
     * 学校-学科老师
     * */
    @SerializedName("9")
    SchoolSubjectTeacher(9),

    /**
     * 学校-管理
     * */
    @SerializedName("10")
    SchoolAdmin(10),

    /**
     * 部门管理者
     * */
    @SerializedName("31")
    DepartmentManager(31),

    /**
     * 行政班主任
     * */
    @SerializedName("50")
    ClassManager(50),

    /**
     * 教学老师
     * */
    @SerializedName("51")
    PureTeacher(51),

    /**
     * 学校-其他
     * */
    @SerializedName("63")
    SchoolOthers(63),

    /**
     * 局-局长
     * */
    @SerializedName("64")
    BureauDirector(64),

    /**
     * 局-局业务管理人员
     * */
    @SerializedName("65")
    BureauResearcher(65),

    /**
     * 局-局后台管理人员
     * */
    @SerializedName("66")
    BureauAdmin(66),

    /**
     * 局-局长副局长
     * */
    @SerializedName("67")
    BureauViceDirector(67),

    /**
     * 局-教研室主任
     * */
    @SerializedName("68")
    BureauResearcherDirector(68),

    /**
     * 局-其他
     * */
    @SerializedName("127")
    BureauOthers(127),

    /**
     * 非本地区老师
     * */
    @SerializedName("128")
    OutsideOrgTeacher(128),

    /**
     * 非本地区管理员
     * */
    @SerializedName("140")
    OutsideOrgAdmin(140),

    /**
     * 自定义群组长
     * */
    @SerializedName("161")
    CustomGroupLeader(161),
    /**
     * Closes the constant list. A new role needs a constant here, a matching case in findByValue
     * and the same code in its SerializedName, or Gson and findByValue will disagree.
     */
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The int code for this constant. Each code is unique, so it identifies the constant in both
     * directions.
     */
    private final int value;

    private JobKey(int value) {
        this.value = value;
    }

    /**
     * Looks up a constant by its int code with a switch over the listed codes. Because the codes
     * have gaps, values in between are misses rather than errors. findByValue(31) returns
     * DepartmentManager, while findByValue(30), findByValue(11) or findByValue(129) reach the
     * default and return null. Callers must handle null before using the result, for example
     * before switching on it.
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

    /**
     * Returns the code passed to the constructor, e.g. 128 for OutsideOrgTeacher.
     */
    public int getValue() {
        return value;
    }

}
