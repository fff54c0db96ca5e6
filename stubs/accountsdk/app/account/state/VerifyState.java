// Stand-in for the mobile sign-in SDK's state of a request that waits for a human check: the
// request's data, kept for its retry.
package app.account.state;

public class VerifyState {
    public final Object data;

    public VerifyState(Object data) {
        this.data = data;
    }
}
