/*
 * A batch of EGameMeta records in list, plus total, a separate long count that is not derived from
 * the list, so the two can differ; neither field has a SerializedName key.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class EGameBatch implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    public long total;

    public List<EGameMeta> list;

    public EGameBatch() {
    }
}
