package app.strings.decode

/**
 * The app's hidden texts. Their encoded data is not part of this project, so each reads as an empty
 * string.
 */
object StringDecoder {
    val loadFailedRetry: String get() = ""
    val eventBlockedText: String get() = ""
    val versionBlockedText: String get() = ""
    val tabBlockedText: String get() = ""
    val primaryMarker: String get() = ""
    val secondaryMarker: String get() = ""
}
