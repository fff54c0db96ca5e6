/*
 * Enumerates initialization error codes; a single constant, INVALID_COS_TIME, exists.
 */
package app.init.status;

public enum InitErrorCode {
    INVALID_COS_TIME;
}
