package app.runtime.core;

/**
 * The context the IM and web view SDK utilities were set up with.
 */
public class SdkContext {
}
