// Stand-in for the sign-in SDK's result of a call that may answer with a dialog.
package app.passport.api;

public class ApiDialogResult extends ApiResult {
}
