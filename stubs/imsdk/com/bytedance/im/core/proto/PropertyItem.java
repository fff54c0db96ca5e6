// Stand-in for the IM SDK's proto PropertyItem: one item of a message's property as the server
// keeps it (its key, the id that makes a repeat of it harmless, its value, who set it and when),
// with this stand-in's own tag numbers.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PropertyItem {
    public static final ProtoAdapter<PropertyItem> ADAPTER = new ProtoAdapter<PropertyItem>(FieldEncoding.LENGTH_DELIMITED, PropertyItem.class) {
        @Override
        public int encodedSize(PropertyItem value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.idempotent_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.value)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.uid)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.create_time);
        }

        @Override
        public void encode(ProtoWriter writer, PropertyItem value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.idempotent_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.uid);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.create_time);
        }

        @Override
        public PropertyItem decode(ProtoReader reader) throws IOException {
            String key = null, idempotentId = null, itemValue = null;
            // A missing uid or create_time decodes as 0 here, not as null the way an absent field
            // does in a Wire-generated message.
            long uid = 0, createTime = 0;
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: key = ProtoAdapter.STRING.decode(reader); break;
                    case 2: idempotentId = ProtoAdapter.STRING.decode(reader); break;
                    case 3: itemValue = ProtoAdapter.STRING.decode(reader); break;
                    case 4: uid = ProtoAdapter.INT64.decode(reader); break;
                    case 5: createTime = ProtoAdapter.INT64.decode(reader); break;
                    // Fields with any other tag are dropped here. A Wire-generated message keeps
                    // them as unknown fields and writes them back when it is encoded.
                    default: reader.skip();
                }
            }
            reader.endMessage(token);
            return new PropertyItem(key, idempotentId, itemValue, uid, createTime);
        }

        @Override
        public PropertyItem redact(PropertyItem value) {
            return value;
        }
    };

    public final String key;
    public final String idempotent_id;
    public final String value;
    public final Long uid;
    public final Long create_time;

    public PropertyItem(String key, String idempotentId, String value, long uid, long createTime) {
        this.key = key;
        this.idempotent_id = idempotentId;
        this.value = value;
        this.uid = uid;
        this.create_time = createTime;
    }
}
