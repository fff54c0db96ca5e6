// Stand-in for the sign-in SDK's api result: the error code, description and captcha a call gave.
package app.passport.api;

public class ApiResult {
    public int errorCode;
    public String errorDescription;
    public String captcha;
}
