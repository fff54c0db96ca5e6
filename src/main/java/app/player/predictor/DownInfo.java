/*
 * Declares an empty class with no fields, methods or constructors.
 */
package app.player.predictor;

public class DownInfo {
}
