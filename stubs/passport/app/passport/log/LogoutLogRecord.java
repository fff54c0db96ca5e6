// Stand-in for the sign-in SDK's log record of a logout, with where it was started from.
package app.passport.log;

public class LogoutLogRecord extends LogRecord {
    public String logoutFrom;
}
