// Stand-in for the mobile sign-in SDK's handler of a request that the server held for a human
// check: a passed check retries the request, a failed one ends it.
package app.account.verify;

import app.account.state.VerifyState;

public abstract class VerifyHandler {
    public VerifyState state;

    protected VerifyHandler(VerifyState state) {
        this.state = state;
    }

    public abstract void retry();

    public abstract void onVerifyFailed(Object request);
}
