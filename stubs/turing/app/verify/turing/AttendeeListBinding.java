// Stand-in for the verification (turing) SDK's event listener type, which its config holds.
package app.verify.turing;

public interface AttendeeListBinding {
}
