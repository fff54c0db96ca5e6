// Stand-in for the sign-in SDK's result of a call that may answer with a next url.
package app.passport.api;

public class ApiNextResult extends ApiResult {
}
