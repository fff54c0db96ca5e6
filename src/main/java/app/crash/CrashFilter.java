/*
 * Declares an empty public interface that has no methods.
 */
package app.crash;

public interface CrashFilter {
}
