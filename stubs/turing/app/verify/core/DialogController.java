// Stand-in for the verification (turing) SDK's dialog controller: the verify dialog now shown.
package app.verify.core;

import android.app.Dialog;

public class DialogController {
    public Dialog dialog;
}
