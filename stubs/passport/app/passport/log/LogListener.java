// Stand-in for the sign-in SDK's listener of call logs.
package app.passport.log;

public interface LogListener {
}
