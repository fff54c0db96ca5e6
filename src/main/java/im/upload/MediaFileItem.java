/*
 * Concrete media item that adds nothing to its empty abstract base.
 */
package im.upload;

public class MediaFileItem extends MediaItemBase{

}
