/*
 * Frame data returned in GetAppFrameInfoResp. It bundles user info, user config, search keywords,
 * org start pages, a URL and a current member index.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class FrameInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * A plain int with no bounds check here. It defaults to 0 when the JSON omits it, which cannot
     * be told apart from an explicit 0.
     */
    @SerializedName("current_member_index")
    public int currentMemberIndex;
    @SerializedName("ocic_url")
    public String ocicURL;
    @SerializedName("org_start_page_list")
    public List<OrgStartPage> orgStartPageList;
    @SerializedName("search_keyword_list")
    public List<String> searchKeywordList;
    @SerializedName("user_config")
    public UserConfig userConfig;
    @SerializedName("user_info")
    public UserInfo userInfo;
}
