/*
 * Holds an int status and a list of QuestionData under "question_list", both filled by Gson.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DuplicateChechData implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   /**
    * A raw int; DupCheckStatus.findByValue turns 1, 2 or 3 into a constant and any other value
    * into null.
    */
   public int status;
   @SerializedName("question_list")
   public List<QuestionData> questionList;
}
