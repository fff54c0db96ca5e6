/*
 * Empty abstract root that MediaFileItem and SizedMediaItem extend.
 */
package im.upload;

public abstract class MediaItemBase {
}
