/*
 * Media item that holds an index; MediaImageItem extends it.
 */
package im.upload;

public class SizedMediaItem extends MediaItemBase{

    public int index;

}
