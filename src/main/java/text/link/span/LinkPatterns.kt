package text.link.span

/**
 * What counts as a link in message text: a web address with or without its scheme
 * (http, https, ftp or file), a dotted host name, an optional port and path.
 */
object LinkPatterns {
    const val pattern =
        "((https?|ftp|file)://)?([a-zA-Z0-9][a-zA-Z0-9-]*\\.)+[a-zA-Z]{2,}(:\\d{1,5})?(/[\\w\\-.~%!$&'()*+,;=:@/?#]*)?"
}
