package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web

import kotlinx.serialization.Serializable

/**
 * The configuration of the playback rate live sync technique on `web`.
 *
 * @property enabled Whether to enable the live sync technique.
 * @property maxPlaybackRate The maximum playback rate in fast forward.
 * @property minPlaybackRate The minimum playback rate in slow motion.
 * @property targetLatency The target latency the live sync will aim at.
 * @property targetLatencyTolerance The latency tolerance under which the speed will be 1.0.
 * @property panicMode Whether to enable the panic mode.
 * @property panicThreshold The panic mode threshold, the latency drift above which the panic mode triggers.
 * @property dynamicTargetLatency The configuration of the dynamic target latency.
 */
@Serializable
data class JasperBrandPlayerStreamingControlWebBufferingLiveSyncConfiguration(
    val enabled: Boolean? = null,
    val targetLatency: Float? = null,
    val targetLatencyTolerance: Float? = null,
    val maxPlaybackRate: Float? = null,
    val minPlaybackRate: Float? = null,
    val panicMode: Boolean? = null,
    val panicThreshold: Int? = null,
    val dynamicTargetLatency: JasperBrandPlayerStreamingControlWebBufferingDynamicTargetLatencyConfiguration? = null
) {
  /**
   * Every property defaults to null, so DEFAULT is an instance with nothing set, not one holding
   * the constants below. Code reading it must supply its own fallbacks, for example
   * LIVE_SYNC_ENABLED for a null `enabled`. Nullable fields also let a decoded configuration leave
   * any setting out without failing, and two instances with the same values compare equal because
   * this is a data class.
   */
  companion object {
    /** The default value for the `enabled` property. */
    const val LIVE_SYNC_ENABLED: Boolean = false

    /** The default value for the `panicMode` property. */
    const val LIVE_SYNC_PANIC_MODE: Boolean = false

    /** The default live sync configuration. */
    val DEFAULT: JasperBrandPlayerStreamingControlWebBufferingLiveSyncConfiguration = JasperBrandPlayerStreamingControlWebBufferingLiveSyncConfiguration()
  }
}
