/*
 * Holds a list of CombinedItem results with the keywords string and a total count; total is a
 * primitive long, so a missing key reads as 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class QueryItemWithRecommendData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public List<CombinedItem> items;
    public String keywords;
    public long total;

}
