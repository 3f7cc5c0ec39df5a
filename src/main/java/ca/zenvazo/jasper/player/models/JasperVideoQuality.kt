package ca.zenvazo.jasper.player.models

/**
 * Represents the available video quality levels
 *
 * @property resolution The vertical resolution corresponding to the quality level (ex: 720 for 1280x720)
 */
enum class JasperVideoQuality(val resolution: Int, val peakBitrate: Int) {
    /**
     * Declared from highest to lowest quality; the entry order is a ranking if callers use ordinal
     * or entries order.
     */
    ULTIMATE(resolution = 2160, peakBitrate = 14532096),
    BEST(resolution = 1080, peakBitrate = 7328000),
    GOOD(resolution = 720, peakBitrate = 3328000),
    DATASAVER(resolution = 540, peakBitrate = 1928000),
    LOWEST(resolution = 360, peakBitrate = 80000);

    companion object {
        fun fromString(value: String?): JasperVideoQuality? {
            // Matches the enum name case-insensitively, so "best" gives BEST; unknown or null
            // input gives null.
            return value?.let { entries.firstOrNull { it.name.equals(value, true) } }
        }
    }
}
