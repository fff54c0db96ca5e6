// Stand-in for the verification (turing) SDK's request: the server's decision config.
package app.verify.core.model;

public class VerifyRequest {
    public final String decisionConf;

    public VerifyRequest(String decisionConf) {
        this.decisionConf = decisionConf;
    }
}
