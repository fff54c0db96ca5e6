/*
 * Empty marker type for DialogConfig's listener; DismissCallback expects a NoOpListener here.
 */
package app.ui.dialog;

public interface Payload {
}
