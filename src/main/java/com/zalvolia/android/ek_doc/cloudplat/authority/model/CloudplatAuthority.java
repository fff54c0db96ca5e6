/*
 * Maps each platform authority to a fixed integer code and back again. Gson reads and writes a
 * constant as the string form of its code through SerializedName. getValue and findByValue convert
 * between the constant and the plain int. The codes fall in groups with gaps: 1–7, 20–24, 30–32,
 * 40–44, 50–54, 60–61, 70–73 and 80–84. For any one constant, the annotation string, the
 * constructor argument and the switch case must all hold the same number, or JSON and int lookups
 * will disagree.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/** 权限枚举列表 */
@RpcKeep
public enum CloudplatAuthority {
    @SerializedName("1")
    CreateDoc(1),

    @SerializedName("2")
    CreateSlide(2),

    @SerializedName("3")
    CreatePublication(3),

    @SerializedName("4")
    CreateVideoTask(4),

    @SerializedName("5")
    CreateFolder(5),

    @SerializedName("6")
    ViewOrder(6),

    @SerializedName("7")
    ViewErrorReport(7),

    /**
     * The codes jump from 7 to 20 here, so findByValue returns null for any value from 8 through
     * 19.
     */
    @SerializedName("20")
    ViewProcessManagement(20),

    @SerializedName("21")
    CreateFlowTask(21),

    @SerializedName("22")
    ManageMyFlowTasks(22),

    @SerializedName("23")
    ManageAllFlowTasks(23),

    @SerializedName("24")
    ViewFlowTaskPool(24),

    /** 空间模块 */
    @SerializedName("30")
    ViewPersonalSpace(30),

    @SerializedName("31")
    ViewTeamSpace(31),

    @SerializedName("32")
    ViewRecycleBin(32),

    @SerializedName("40")
    ViewSlideTemplate(40),

    @SerializedName("41")
    CreateSlideTemplate(41),

    @SerializedName("42")
    ManageMySlideTemplates(42),

    @SerializedName("43")
    ManageAllSlideTemplates(43),

    @SerializedName("44")
    ShelveAllSlideTemplates(44),

    /** 互动皮肤 */
    @SerializedName("50")
    ViewInteractSkin(50),

    @SerializedName("51")
    CreateInteractSkins(51),

    @SerializedName("52")
    ManageMyInteractSkins(52),

    @SerializedName("53")
    ManageAllInteractSkins(53),

    @SerializedName("54")
    ShelveAllInteractSkins(54),

    /** 流程模板 */
    @SerializedName("60")
    ViewFlowTemplate(60),

    @SerializedName("61")
    CreateOrEditFlowTemplate(61),

    /** 素材库 */
    @SerializedName("70")
    ViewResource(70),

    @SerializedName("71")
    ViewMunition(71),

    @SerializedName("72")
    ViewHomework(72),

    @SerializedName("73")
    ViewKnowledgeSlice(73),

    /** 互动模板 */
    @SerializedName("80")
    ViewInteractTemplate(80),

    @SerializedName("81")
    CreateInteractTemplate(81),

    @SerializedName("82")
    ManageMyInteractTemplates(82),

    @SerializedName("83")
    ManageAllInteractTemplates(83),

    @SerializedName("84")
    ShelveAllInteractTemplates(84),
    /**
     * This semicolon ends the constant list. A new constant goes above it, with its own
     * SerializedName string and an equal constructor argument.
     */
    ;

    /**
     * The int code of this constant, equal to the number in its SerializedName string; for
     * example, ViewTeamSpace holds 31 and appears in JSON as "31".
     */
    private final int value;

    private CloudplatAuthority(int value) {
        this.value = value;
    }

    /**
     * Returns the int code, which findByValue maps back to this same constant for every constant
     * listed above.
     */
    public int getValue() {
        return value;
    }

    /**
     * Finds the constant by an explicit switch rather than by scanning values(), so each new
     * constant also needs a case here. Any code not listed, such as 0, 8, 25 or 85, reaches the
     * default branch.
     */
    public static CloudplatAuthority findByValue(int value) {
        switch (value) {
            case 1:
                return CreateDoc;
            case 2:
                return CreateSlide;
            case 3:
                return CreatePublication;
            case 4:
                return CreateVideoTask;
            case 5:
                return CreateFolder;
            case 6:
                return ViewOrder;
            case 7:
                return ViewErrorReport;
            case 20:
                return ViewProcessManagement;
            case 21:
                return CreateFlowTask;
            case 22:
                return ManageMyFlowTasks;
            case 23:
                return ManageAllFlowTasks;
            case 24:
                return ViewFlowTaskPool;
            case 30:
                return ViewPersonalSpace;
            case 31:
                return ViewTeamSpace;
            case 32:
                return ViewRecycleBin;
            case 40:
                return ViewSlideTemplate;
            case 41:
                return CreateSlideTemplate;
            case 42:
                return ManageMySlideTemplates;
            case 43:
                return ManageAllSlideTemplates;
            case 44:
                return ShelveAllSlideTemplates;
            case 50:
                return ViewInteractSkin;
            case 51:
                return CreateInteractSkins;
            case 52:
                return ManageMyInteractSkins;
            case 53:
                return ManageAllInteractSkins;
            case 54:
                return ShelveAllInteractSkins;
            case 60:
                return ViewFlowTemplate;
            case 61:
                return CreateOrEditFlowTemplate;
            case 70:
                return ViewResource;
            case 71:
                return ViewMunition;
            case 72:
                return ViewHomework;
            case 73:
                return ViewKnowledgeSlice;
            case 80:
                return ViewInteractTemplate;
            case 81:
                return CreateInteractTemplate;
            case 82:
                return ManageMyInteractTemplates;
            case 83:
                return ManageAllInteractTemplates;
            case 84:
                return ShelveAllInteractTemplates;
            // An unknown code gives null rather than an exception, so callers must check the
            // result before using it.
            default:
                return null;
        }
    }
}
