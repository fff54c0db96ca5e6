/*
 * Adds nothing to SizedMediaItem; it only gives that type a separate name.
 */
package im.upload;

public class UploadJob extends SizedMediaItem {
}
