/*
 * Holds a data string and a list of suggestion strings. Neither field has a SerializedName, so the
 * JSON keys are the field names under Gson's default naming.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ErrCorrectData implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   public String data;
   public List<String> suggestions;
}
