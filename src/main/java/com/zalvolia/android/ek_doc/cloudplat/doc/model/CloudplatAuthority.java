/*
 * Lists the cloud platform's permission codes, pairing each constant with a fixed integer that is
 * also its Gson form as a numeric string. The codes fall in sparse groups (1–7, 20–24, 30–32,
 * 40–44, 50–54, 60–61, 70–73, 80–84), so gaps such as 8 or 25 match nothing. findByValue turns a
 * received integer back into a constant, and getValue gives the integer for a constant. When a
 * constant is added, both must stay in step with its SerializedName string.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Each SerializedName string repeats the constructor argument, so Gson writes CreateDoc as "1" and
 * reads "1" back as CreateDoc; the two copies are separate, and the compiler would not catch a
 * mismatch.
 */
@RpcKeep
public enum CloudplatAuthority {
    //新建云文档
    @SerializedName("1")CreateDoc(1),

    //新建云PPT
    @SerializedName("2")CreateSlide(2),

    //新建发布
    @SerializedName("3")CreatePublication(3),

    //新建云视频任务
    @SerializedName("4")CreateVideoTask(4),

    //新建云文件夹
    @SerializedName("5")CreateFolder(5),

    //查看进件单
    @SerializedName("6")ViewOrder(6),

    //查看问题反馈
    @SerializedName("7")ViewErrorReport(7),

    //查看流程管理
    @SerializedName("20")ViewProcessManagement(20),

    //创建流程任务
    @SerializedName("21")CreateFlowTask(21),

    //管理自己创建流程
    @SerializedName("22")ManageMyFlowTasks(22),

    //管理所有流程任务
    @SerializedName("23")ManageAllFlowTasks(23),

    //查看流程任务池
    @SerializedName("24")ViewFlowTaskPool(24),

    //查看个人空间
    @SerializedName("30")ViewPersonalSpace(30),

    //查看团队空间
    @SerializedName("31")ViewTeamSpace(31),

    //查看回收站
    @SerializedName("32")ViewRecycleBin(32),

    //查看样板页
    @SerializedName("40")ViewSlideTemplate(40),

    //创建样板页
    @SerializedName("41")CreateSlideTemplate(41),

    //管理自己的样板页
    @SerializedName("42")ManageMySlideTemplates(42),

    //管理所有样板页
    @SerializedName("43")ManageAllSlideTemplates(43),

    //上下架所有样板页
    @SerializedName("44")ShelveAllSlideTemplates(44),

    //查看互动皮肤
    @SerializedName("50")ViewInteractSkin(50),

    //创建互动皮肤
    @SerializedName("51")CreateInteractSkins(51),

    //管理自己的互动皮肤
    @SerializedName("52")ManageMyInteractSkins(52),

    //管理所有互动皮肤
    @SerializedName("53")ManageAllInteractSkins(53),

    //上下架所有互动皮肤
    @SerializedName("54")ShelveAllInteractSkins(54),

    //查看流程模板
    @SerializedName("60")ViewFlowTemplate(60),

    //创建编辑流程模板
    @SerializedName("61")CreateOrEditFlowTemplate(61),

    //查看我的云资源
    @SerializedName("70")ViewResource(70),

    //查看云弹药库
    @SerializedName("71")ViewMunition(71),

    //查看我的作业库
    @SerializedName("72")ViewHomework(72),

    //查看我的备课知识库
    @SerializedName("73")ViewKnowledgeSlice(73),

    //查看互动模板
    @SerializedName("80")ViewInteractTemplate(80),

    //创建互动模板
    @SerializedName("81")CreateInteractTemplate(81),

    //管理我的互动模板
    @SerializedName("82")ManageMyInteractTemplates(82),

    //管理所有互动模板
    @SerializedName("83")ManageAllInteractTemplates(83),

    //上下架所有互动模板
    @SerializedName("84")ShelveAllInteractTemplates(84);

    /**
     * Numeric code from the constructor, final and set once per constant.
     */
    private final int value;

    CloudplatAuthority(int value) {
        this.value = value;
    }

    /**
     * Maps a code to its constant, or returns null when no constant has that code, so callers must
     * check the result. Codes 60, 61 and 80 to 84 are tested by the if chain first, and every
     * other known code goes through the switch. For example, 82 matches its if and returns
     * ManageMyInteractTemplates; 30 passes every if and hits case 30, ViewPersonalSpace; 45
     * matches neither and falls through to null.
     */
    public static CloudplatAuthority findByValue(int value) {
        if (value == 60) {
            return ViewFlowTemplate;
        }
        if (value == 61) {
            return CreateOrEditFlowTemplate;
        }
        if (value == 80) {
            return ViewInteractTemplate;
        }
        if (value == 81) {
            return CreateInteractTemplate;
        }
        if (value == 82) {
            return ManageMyInteractTemplates;
        }
        if (value == 83) {
            return ManageAllInteractTemplates;
        }
        if (value == 84) {
            return ShelveAllInteractTemplates;
        }
        // Covers the remaining groups; a new constant needs an entry here or in the if chain
        // above, or findByValue returns null for its code.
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
            case 70:
                return ViewResource;
            case 71:
                return ViewMunition;
            case 72:
                return ViewHomework;
            case 73:
                return ViewKnowledgeSlice;
        }
        // Reached for unknown codes such as 0, 8, 25 or any negative value.
        return null;
    }

    /**
     * Returns the code, the same number as the constant's SerializedName string.
     */
    public int getValue() {
        return value;
    }
}
