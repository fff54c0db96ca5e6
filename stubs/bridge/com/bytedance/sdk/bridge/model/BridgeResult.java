// Stand-in for the JS bridge SDK's call result: a status code, a message and a JSON payload,
// sent back to the page. Results are made through the factory in the static field d.
package com.bytedance.sdk.bridge.model;

import org.json.JSONObject;

public final class BridgeResult {
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_ERROR = 0;
    public static final int CODE_NO_PRIVILEGE = -1;
    public static final int CODE_NO_METHOD = -2;
    public static final int CODE_PARAMS_ERROR = -3;

    public static final Factory d = new Factory();

    private final int code;
    private final String message;
    private final JSONObject data;

    private BridgeResult(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getData() {
        return data;
    }

    public static final class Factory {
        /** Success with data. */
        public BridgeResult g(JSONObject data, String message) {
            return new BridgeResult(CODE_SUCCESS, message, data);
        }

        /** Error. */
        public BridgeResult a(String message, JSONObject data) {
            return new BridgeResult(CODE_ERROR, message, data);
        }

        /** The page may not call the method. */
        public BridgeResult e(String message, JSONObject data) {
            return new BridgeResult(CODE_NO_PRIVILEGE, message, data);
        }

        /** No such method. */
        public BridgeResult c(String message, JSONObject data) {
            return new BridgeResult(CODE_NO_METHOD, message, data);
        }

        /** Success with data; no data and no message when called plain. */
        public BridgeResult h(JSONObject data, String message) {
            return new BridgeResult(CODE_SUCCESS, message, data);
        }

        public BridgeResult h(JSONObject data) {
            return h(data, null);
        }

        public BridgeResult h() {
            return h(null, null);
        }

        /** Error with a message. */
        public BridgeResult b(String message, JSONObject data) {
            return new BridgeResult(CODE_ERROR, message, data);
        }

        /** Error with a message and no data. */
        public BridgeResult b(String message) {
            return b(message, null);
        }

        /** The called method is not there. */
        public BridgeResult d(String message, JSONObject data) {
            return new BridgeResult(CODE_NO_METHOD, message, data);
        }

        /** Wrong parameters. */
        public BridgeResult f(String message, JSONObject data) {
            return new BridgeResult(CODE_PARAMS_ERROR, message, data);
        }
    }

    /**
     * The factory's calls with left-out arguments: bit 1 of mask leaves out the first argument,
     * bit 2 the second, which then take their defaults (null).
     */
    public static final class a_2 {
        public static BridgeResult h(Factory factory, JSONObject data, String message, int mask) {
            return factory.h((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : message);
        }

        public static BridgeResult b(Factory factory, String message, JSONObject data, int mask) {
            return factory.b((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : data);
        }

        public static BridgeResult d(Factory factory, String message, JSONObject data, int mask) {
            return factory.d((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : data);
        }
    }
}
