package media.scan

/**
 * How a file is scanned into the media store. There is one mode: the file is scanned on its own
 * through the media scanner, which hands back its uri.
 */
object ScanSettings {
    var mode: Int = 0
}
