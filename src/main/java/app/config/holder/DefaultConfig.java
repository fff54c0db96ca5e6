/*
 * Holds a single shared config object with no fields that implements SerializeMarker for the
 * serializer.
 */
package app.config.holder;

import rpc.serialize.gson.SerializeMarker;

public final class DefaultConfig implements SerializeMarker {
    public static final DefaultConfig instance = new DefaultConfig();
}
