package rpc.serialize.gson;

/**
 * 序列化标记接口
 * */
public interface SerializeMarker {
}
