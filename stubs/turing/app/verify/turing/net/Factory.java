// Stand-in for the verification (turing) SDK's HTTP client type, which its config loads by name.
package app.verify.turing.net;

public interface Factory {
}
