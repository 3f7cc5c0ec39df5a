package ca.zenvazo.jasper.player

enum class JasperManifestType(val extension: String, val mimeType: String) {
    HLS_FAIR_PLAY("am3u8", "application/x-mpegurl"),
    DASH_PLAY_READY("pmpd", "application/dash+xml"),
    WEB_VTT("vtt", "text/vtt"),
    DASH_WIDEVINE("mpd", "application/dash+xml");

    companion object {
        internal fun fromFileUrl(fileUrl: String): JasperManifestType {
            // Group 2 is the last dot-extension before an optional query, e.g. "/a/b.mpd?x=1"
            // gives ".mpd", matched case-insensitively after removing the dot.
            val regex = """([/.\w]+)([.][\w]+)([?][\w./=]+)?""".toRegex()
            val matchResult = regex.find(fileUrl)
            val possibleType = matchResult?.groupValues?.get(2)?.replace(".", "")

            // No match or an unknown extension both fall back to HLS_FAIR_PLAY.
            return possibleType?.let {
                values().firstOrNull {
                        jasperFileType -> jasperFileType.extension.lowercase() == it.lowercase()
                } ?: HLS_FAIR_PLAY
            } ?: HLS_FAIR_PLAY
        }
    }
}
