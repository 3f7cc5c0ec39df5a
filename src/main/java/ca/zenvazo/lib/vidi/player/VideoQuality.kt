package ca.zenvazo.lib.vidi.player

import ca.zenvazo.lib.vidi.player.utils.PlayerUtil

class VideoQuality(val preferences: VideoPlayerPreferences) {

    private var fallbackQuality: Int = DEFAULT

    /**
     * The setter writes both storage and fallbackQuality, so a stored value of zero or less still
     * falls back to the last value set on this instance, or DEFAULT.
     */
    var quality: Int
        set(value) {
            preferences.videoQuality = value
            fallbackQuality = value
        }
        get() = preferences.videoQuality.let {
            when {
                // A positive maxQuality overrides the stored preference
                PlayerUtil.maxQuality > 0 -> PlayerUtil.maxQuality
                // Example: maxQuality 0 and stored 18 gives 18; stored 0 gives fallbackQuality,
                // which starts at 19.
                it > 0 -> it
                else -> fallbackQuality
            }
        }

    /**
     * Formats as two hex digits, e.g. 19 gives "0x13".
     */
    fun qualityAsString(): String = String.format("0x%02X", quality)

    companion object {

        const val GOOD = 17
        public const val BETTER = 18
        const val BEST = 19
        const val ULTIMATE = 20
        const val DEFAULT = BEST

        private const val GOOD_STRING = "good"
        private const val BETTER_STRING = "better"
        private const val BEST_STRING = "best"
        private const val ULTIMATE_STRING = "ultimate"

        @JvmStatic
        public fun qualityName(quality: Int): String {
            // Any unknown value, including DEFAULT, maps to "best".
            return when (quality) {
                GOOD  -> GOOD_STRING
                BETTER    -> BETTER_STRING
                ULTIMATE  -> ULTIMATE_STRING
                else -> BEST_STRING
            }
        }
    }
}
