package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerPlaybackSpeedConfiguration (
    val enabled : Boolean? = null,
    val speeds : Array<Float>? = null
) {

    // Valid speeds only (0.5..2.0), without duplicates, in ascending order
    var sanitizedPlaybackSpeeds: Array<Float>? = sanitize(speeds)


    companion object {
        private val defaultInstance =
            JasperBrandPlayerPlaybackSpeedConfiguration()

        // Every access returns the same shared instance.
        val DEFAULT: JasperBrandPlayerPlaybackSpeedConfiguration
            get() = defaultInstance

        // Drops out-of-range speeds, logging each one, then dedups and sorts; for example [2.5,
        // 1.0, 0.5, 1.0] becomes [0.5, 1.0]. A null input stays null.
        private fun sanitize(speeds: Array<Float>?): Array<Float>? {
            return speeds?.mapNotNull { value ->
                when (value.toDouble()) {
                    in 0.5..2.0 -> value
                    else -> {
                        JasperLogger.instance.e("JasperBrandPlayerPlaybackSpeedConfiguration", "Invalid playbackSpeed.speed $value value. Accepted value must be between 0.5 and 2")
                        null
                    }
                }
            }?.distinct()?.sorted()?.toTypedArray()
        }
    }


    /**
     * Arrays are compared by content, not reference. sanitizedPlaybackSpeeds is not compared,
     * because it is derived from speeds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JasperBrandPlayerPlaybackSpeedConfiguration

        if (enabled != other.enabled) return false
        if (speeds != null) {
            if (other.speeds == null) return false
            if (!speeds.contentEquals(other.speeds)) return false
        } else if (other.speeds != null) return false

        return true
    }

    /**
     * This must stay consistent with equals, so it hashes array contents.
     */
    override fun hashCode(): Int {
        var result = enabled?.hashCode() ?: 0
        result = 31 * result + (speeds?.contentHashCode() ?: 0)
        return result
    }


}
