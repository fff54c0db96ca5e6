// Stand-in for the verification (turing) SDK's holder of the verify panel now shown.
package app.verify.dialog;

import app.verify.ReactionPanel2;

public class DialogHolder {
    public static final DialogHolder instance = new DialogHolder();
    private ReactionPanel2 panel;

    public ReactionPanel2 getPanel() {
        return panel;
    }

    public void setPanel(ReactionPanel2 panel) {
        this.panel = panel;
    }
}
