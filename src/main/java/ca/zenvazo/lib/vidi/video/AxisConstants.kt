package ca.zenvazo.lib.vidi.video

object AxisConstants {
    /**
     * Kept apart from the path so callers can build the license URI with Uri.Builder scheme and
     * path.
     */
    const val DEFAULT_LICENSE_SERVER_SCHEME = "https"
    const val DEFAULT_LICENSE_SERVER_PATH = "license.videoservice.example/widevine"
}
