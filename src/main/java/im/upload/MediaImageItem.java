/*
 * Image media item; it only inherits the index field from SizedMediaItem.
 */
package im.upload;

public class MediaImageItem extends SizedMediaItem {
}
