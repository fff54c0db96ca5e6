/*
 * Holds a homepage payload of two ApplicationCard lists, one ContentCard list and an Org, each
 * list read by Gson from the snake_case key in its SerializedName annotation.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class HomepageInfo implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("application_card_list")
    public List<ApplicationCard> applicationCardList;

    @SerializedName("content_card_list")
    public List<ContentCard> contentCardList;

    @SerializedName("org_application_card_list")
    public List<ApplicationCard> orgApplicationCardList;

    /**
     * Has no SerializedName, so with Gson's default naming the JSON key is "org".
     */
    public Org org;

}
