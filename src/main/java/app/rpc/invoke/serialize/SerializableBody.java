package app.rpc.invoke.serialize;

import com.bytedance.rpc.serialize.SerializeType;

/**
 * A request body object together with the form it is written in.
 */
public class SerializableBody {
    public final Object body;
    public final SerializeType serializeType;

    public SerializableBody(Object body, SerializeType serializeType) {
        this.body = body;
        this.serializeType = serializeType;
    }
}
