/*
 * Reply holding a BaseResp block and a title, an icon and a summary string.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ExtractDocResp implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   @SerializedName("BaseResp")
   public BaseResp baseResp;
   /**
    * Gson compares keys case-sensitively, so these fields fill only from the capitalized keys
    * "Title", "Icon", "Summary" and "BaseResp".
    */
   @SerializedName("Title")
   public String title;
   @SerializedName("Icon")
   public String icon;
   @SerializedName("Summary")
   public String summary;
}
