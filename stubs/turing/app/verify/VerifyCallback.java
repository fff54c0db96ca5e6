// Stand-in for the verification (turing) SDK's result callback.
package app.verify;

import org.json.JSONObject;

public interface VerifyCallback {
    void onVerifySuccess(int code, JSONObject params);

    void onVerifyFail(int code, JSONObject params);
}
