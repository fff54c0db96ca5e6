// Stand-in for the verification (turing) SDK's identity verify service type.
package app.verify.core;

public interface VerifyService {
}
