package ca.zenvazo.jasper.player.models

/**
 * Each filter carries two wire codes, one per endpoint. Several filters share a playback code, so
 * a playback code does not map back to a single filter.
 */
enum class JasperScottyFilter constructor(val bondEndpointValue: String, val playbackEndpointValue: String, private val description: String) {
    DATASAVER("11", "fd", "Renditions under 640 Kbps"),
    GOOD("12", "fe", "Renditions under 1856 Kbps"),
    BEST("13", "ff", "Renditions under 3500 Kbps"),
    ULTIMATE("14", "ff", "All available renditions"),
    XDATASAVER("21", "fd", "Renditions under 1856 Kbps + Dolby 5.1 audio"),
    XGOOD("22", "fe", "Renditions under 1856 Kbps + Dolby 5.1 audio"),
    XBEST("23", "ff", "Renditions under 3500 Kbps + Dolby 5.1 audio"),
    XULTIMATE("24", "ff", "All available renditions + Dolby 5.1 audio")
}
