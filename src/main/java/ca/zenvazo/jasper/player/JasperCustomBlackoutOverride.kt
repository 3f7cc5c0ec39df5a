package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperBlackout

import kotlin.time.Duration.Companion.minutes

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

data class JasperCustomBlackoutOverride(
    val enabled: Boolean = false,
    val imageUrl: String? = CUSTOM_BLACKOUT_DEFAULT_IMAGE_URL,
    val startTime: Instant = Clock.System.now().minus(5.minutes),  // 5min ago
    val endTime: Instant = Clock.System.now().plus(5.minutes)      // 5min from now
) {
    companion object {
        const val CUSTOM_BLACKOUT_DEFAULT_IMAGE_URL = "https://cdn.example/images/default_blackout_white.png"
    }

    internal fun isActive(at: Instant): Boolean {
        // The start is inclusive and the end exclusive, so at exactly endTime the blackout is
        // already off.
        return at >= startTime && at < endTime
    }

    /**
     * enabled is not checked here; only the time window decides Active or NotSet.
     */
    internal fun toBlackout(at: Instant = Clock.System.now()): JasperBlackout = if (isActive(at)) {
        JasperBlackout.Active(imageUrl)
    } else {
        JasperBlackout.NotSet
    }
}
