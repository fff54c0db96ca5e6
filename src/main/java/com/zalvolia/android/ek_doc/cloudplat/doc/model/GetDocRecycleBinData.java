/*
 * Carries one page of recycle-bin entries as a list of FragmentData together with a long total,
 * read from the data field of the recycle-bin response.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetDocRecycleBinData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public long total;
    public List<FragmentData> list;
}
