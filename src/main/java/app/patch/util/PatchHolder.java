/*
 * Declares no fields or methods, so an instance carries no state.
 */
package app.patch.util;

public class PatchHolder {
}
