// Stand-in for the RPC library's RpcException: the error of a service call, with a code (the HTTP
// status for an HTTP error, or one of the CODE_ values) and a message. Converters registered by
// the transport fill code and message from the transport's own exceptions.
package com.bytedance.rpc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RpcException extends RuntimeException {
    public static final int CODE_UNKNOWN = -1;
    public static final int CODE_REJECTED = -2;

    private static final List<Converter> converters = new CopyOnWriteArrayList<>();

    private final int code;

    public RpcException(int code, String message) {
        super(message);
        this.code = code;
    }

    public RpcException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static void addConverter(Converter converter) {
        if (converter != null && !converters.contains(converter)) {
            converters.add(converter);
        }
    }

    /**
     * The RpcException for any throwable: itself if it is one, else what the converters make of
     * it, else CODE_UNKNOWN with the throwable's text.
     */
    public static RpcException from(Throwable e) {
        if (e instanceof RpcException) {
            return (RpcException) e;
        }
        ErrorInfo info = new ErrorInfo();
        info.code = CODE_UNKNOWN;
        info.message = e == null ? null : e.toString();
        for (Converter converter : converters) {
            converter.convert(e, info);
            if (info.handled) {
                break;
            }
        }
        return new RpcException(info.code, info.message, e);
    }

    /** The exception itself, as the callers pass it on to a callback. */
    public RpcException a() {
        return this;
    }

    @Override
    public String toString() {
        return "RpcException{code=" + code + ", message=" + getMessage() + "}";
    }

    public static class ErrorInfo {
        public boolean handled;
        public int code;
        public String message;
    }

    public interface Converter {
        void convert(Throwable e, ErrorInfo error);
    }
}
