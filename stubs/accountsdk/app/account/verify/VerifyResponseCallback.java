// Stand-in for the mobile sign-in SDK's callback handed to the app's human check
// (TokenProvider.request): the held request and its handler.
package app.account.verify;

import passport.auth.api.TokenProvider;

public class VerifyResponseCallback implements TokenProvider.ResponseCallback {
    public final VerifyHandler handler;
    public final Object request;

    public VerifyResponseCallback(VerifyHandler handler, Object request) {
        this.handler = handler;
        this.request = request;
    }
}
