package app.imageloader

/**
 * What the image loader reports about a loaded image: its size in pixels.
 */
class ImageInfo(val width: Int, val height: Int) {
    override fun toString(): String = "ImageInfo(width=$width, height=$height)"
}
