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

        /** Wrong parameters. */
        public BridgeResult f(String message, JSONObject data) {
            return new BridgeResult(CODE_PARAMS_ERROR, message, data);
        }
    }
}
