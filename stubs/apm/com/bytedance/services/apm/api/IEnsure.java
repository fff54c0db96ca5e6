// Stand-in for the APM SDK's IEnsure: the reporter of code paths that should never be reached.
// There is no APM service here; whoever implements it decides where the report goes.
package com.bytedance.services.apm.api;

public interface IEnsure {
    void ensureNotReachHere(String message);

    void ensureNotReachHere(Throwable throwable);

    void ensureNotReachHere(Throwable throwable, String message);
}
