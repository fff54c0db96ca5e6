// Stand-in for the sign-in SDK's log record of one call: its url path, result and error.
package app.passport.log;

public class LogRecord {
    public String urlPath;
    public boolean success;
    public int errorCode;
    public String errorMsg;
    public String errorDesc;
    public String logId;
}
