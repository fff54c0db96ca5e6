package app.login.sdk.api.platform.auth.callback;

/**
 * Stand-in for a callback type of the account sign-in SDK, which no registry serves. ILoginManager
 * names it in its signatures and calls no member of it yet.
 */
public abstract class AccountLoginCallback {
}
