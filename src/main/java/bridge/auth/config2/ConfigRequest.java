/*
 * Abstract String response callback whose default onSuccess does nothing with the response.
 */
package bridge.auth.config2;

import com.bytedance.retrofit2.SsResponse;

import app.rpc.network.ResponseCallback;

public abstract class ConfigRequest implements ResponseCallback<String> {

    public void onSuccess(SsResponse<String> response) {
    }
}
