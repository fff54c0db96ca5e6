/*
 * Holds one Kotlin two-argument function in a public final field.
 */
package app.util.callback;

import kotlin.jvm.functions.Function2;

public final class FunctionWrapper {
    public final Function2 function2;
    public FunctionWrapper(Function2 function2) {
        this.function2 = function2;
    }
}
