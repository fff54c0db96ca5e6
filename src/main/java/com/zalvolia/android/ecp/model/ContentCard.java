/*
 * Holds one content card: a response code, an int card type, an icon address, a list of
 * Announcement entries, a list of ApplicationCard entries and a BannerConfig. respCode can be
 * decoded with ContentCardRespCode.findByValue, where 0 is Success, so a card whose resp_code key
 * is absent reads as Success.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 内容卡片
 */
@RpcKeep
public class ContentCard implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 返回码
     */
    @SerializedName("resp_code")
    public int respCode;
    /**
     * 卡片类型
     */
    public int type;
    /**
     * 教务小组卡片使用图标
     */
    @SerializedName("tab_icon_url")
    public String tabIconURL;
    /**
     * 公告列表
     */
    @SerializedName("announcement_list")
    public List<Announcement> announcementList;
    /**
     * 应用卡片列表
     */
    @SerializedName("application_card_list")
    public List<ApplicationCard> applicationCardList;
    /**
     * banner数据
     */
    @SerializedName("banner_config")
    public BannerConfig bannerConfig;
}
