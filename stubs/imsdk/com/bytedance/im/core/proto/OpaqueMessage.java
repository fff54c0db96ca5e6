// Base of the IM SDK's proto message stand-ins whose fields the app never reads: such a message
// keeps its encoded fields as they came (as unknown fields), so it decodes and encodes unchanged.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.function.Function;

import okio.ByteString;

public abstract class OpaqueMessage<M extends OpaqueMessage<M>> extends Message<M, OpaqueMessage.Builder<M>> {
    private final transient Function<ByteString, M> factory;

    protected OpaqueMessage(ProtoAdapter<M> adapter, Function<ByteString, M> factory, ByteString fields) {
        super(adapter, fields);
        this.factory = factory;
    }

    @Override
    public Builder<M> newBuilder() {
        Builder<M> builder = new Builder<>(factory);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder<M extends OpaqueMessage<M>> extends Message.Builder<M, Builder<M>> {
        private final Function<ByteString, M> factory;

        Builder(Function<ByteString, M> factory) {
            this.factory = factory;
        }

        @Override
        public M build() {
            return factory.apply(buildUnknownFields());
        }
    }

    public static final class Adapter<M extends OpaqueMessage<M>> extends ProtoAdapter<M> {
        private final Function<ByteString, M> factory;

        public Adapter(Class<M> type, Function<ByteString, M> factory) {
            super(FieldEncoding.LENGTH_DELIMITED, type);
            this.factory = factory;
        }

        @Override
        public int encodedSize(M value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, M value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public M decode(ProtoReader reader) throws IOException {
            Builder<M> builder = new Builder<>(factory);
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public M redact(M value) {
            // Returns the message unchanged, with its unknown fields. A Wire-generated message's
            // redact instead rebuilds the message with its unknown fields cleared, and for these
            // messages that would leave nothing.
            return value;
        }
    }
}
