package app.login.sdk.api.mobile.query;

/**
 * Stand-in for a callback type of the account sign-in SDK, which no registry serves. ILoginManager
 * names it in its signatures and calls no member of it yet.
 */
public class CheckMobileResult {
}
