package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration

import kotlinx.serialization.Serializable
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android.JasperBrandPlayerStreamingAndroidPlaybackConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android.JasperBrandPlayerStreamingControlAndroidBufferingConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android.JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android.mergeWith
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios.JasperBrandPlayerStreamingControlIosBufferingConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios.JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios.JasperBrandPlayerStreamingControlTvosBufferingConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios.JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios.mergeWith
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web.JasperBrandPlayerStreamingControlWebBaseConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web.JasperBrandPlayerStreamingControlWebBufferingConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web.JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web.JasperBrandPlayerStreamingWebPlaybackConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web.mergeWith

/**
 * Streaming controls configurations push down to the player
 */
@Serializable
data class JasperBrandPlayerStreamingControlConfiguration(
    val liveErrorStrategyConfiguration: JasperBrandPlayerStreamingControlErrorStrategyConfiguration? = null,
    val vodErrorStrategyConfiguration: JasperBrandPlayerStreamingControlErrorStrategyConfiguration? = null,
    val liveBufferingConfiguration: JasperBrandPlayerStreamingControlBufferingConfiguration? = null,
    val vodBufferingConfiguration: JasperBrandPlayerStreamingControlBufferingConfiguration? = null,
    val livePlaybackConfiguration: JasperBrandPlayerStreamingPlaybackConfiguration? = null,
    val vodPlaybackConfiguration: JasperBrandPlayerStreamingPlaybackConfiguration? = null,
    val baseConfiguration: JasperBrandPlayerStreamingControlBaseConfiguration? = null,
) {
    companion object {
        /**
         * DEFAULT has every section null, the same value a serialized object with no fields
         * yields, so callers can test for "nothing configured" without building one.
         */
        val DEFAULT = JasperBrandPlayerStreamingControlConfiguration()
        /**
         * Each flag defaults to false, so a section is off unless enabled elsewhere. Live and VOD
         * are kept as separate constants so either side can change without touching the other.
         */
        const val VOD_ERROR_STRATEGY_CONFIGURATION_ENABLED_DEFAULT = false
        const val LIVE_ERROR_STRATEGY_CONFIGURATION_ENABLED_DEFAULT = false
        const val VOD_PLAYBACK_CONFIGURATION_ENABLED_DEFAULT = false
        const val LIVE_PLAYBACK_CONFIGURATION_ENABLED_DEFAULT = false
        const val VOD_BUFFERING_CONFIGURATION_ENABLED_DEFAULT = false
        const val LIVE_BUFFERING_CONFIGURATION_ENABLED_DEFAULT = false
        const val VOD_BASE_CONFIGURATION_ENABLED_DEFAULT = false
        const val LIVE_BASE_CONFIGURATION_ENABLED_DEFAULT = false
    }
}

// Values set in [other] win; nested configurations are merged recursively, starting from DEFAULT when absent here.
infix fun JasperBrandPlayerStreamingControlConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlConfiguration
): JasperBrandPlayerStreamingControlConfiguration =
    if (this == null) other
    else JasperBrandPlayerStreamingControlConfiguration(
        liveErrorStrategyConfiguration = other.liveErrorStrategyConfiguration?.let { other ->
            liveErrorStrategyConfiguration?.let {
                // Smart cast: inside this let the receiver's liveErrorStrategyConfiguration is
                // known non-null, so the nullable-receiver overload merges field by field rather
                // than returning other.
                liveErrorStrategyConfiguration mergeWith other
            } ?: (JasperBrandPlayerStreamingControlErrorStrategyConfiguration.DEFAULT mergeWith other)
        } ?: liveErrorStrategyConfiguration,
        vodErrorStrategyConfiguration = other.vodErrorStrategyConfiguration?.let { other ->
            vodErrorStrategyConfiguration?.let {
                // When this side has no VOD error strategy, other is layered onto DEFAULT, so
                // fields other leaves null take DEFAULT's values instead of staying null.
                vodErrorStrategyConfiguration mergeWith other
            } ?: (JasperBrandPlayerStreamingControlErrorStrategyConfiguration.DEFAULT mergeWith other)
        } ?: vodErrorStrategyConfiguration,
        liveBufferingConfiguration = other.liveBufferingConfiguration?.let { other ->
            liveBufferingConfiguration?.let {
                // The lambda parameter named other shadows the outer other, so this merges the
                // nested buffering configurations, not the top-level ones.
                liveBufferingConfiguration mergeWith other
            } ?: (JasperBrandPlayerStreamingControlBufferingConfiguration.DEFAULT mergeWith other)
        } ?: liveBufferingConfiguration,
        vodBufferingConfiguration = other.vodBufferingConfiguration?.let { other ->
            vodBufferingConfiguration?.let {
                // If other.vodBufferingConfiguration is null, the outer elvis keeps this side's
                // value unchanged, including null.
                vodBufferingConfiguration mergeWith other
            } ?: (JasperBrandPlayerStreamingControlBufferingConfiguration.DEFAULT mergeWith other)
        } ?: vodBufferingConfiguration,
        livePlaybackConfiguration = other.livePlaybackConfiguration?.let { other ->
            livePlaybackConfiguration?.let {
                // Both sides present: values set in other win, and values other leaves null fall
                // back to this side's.
                livePlaybackConfiguration mergeWith other
            } ?: (JasperBrandPlayerStreamingPlaybackConfiguration.DEFAULT mergeWith other)
        } ?: livePlaybackConfiguration,
        vodPlaybackConfiguration = other.vodPlaybackConfiguration?.let { other ->
            vodPlaybackConfiguration?.let {
                // A null receiver would make mergeWith return other unchanged and skip DEFAULT;
                // the elvis below routes that case through DEFAULT instead.
                vodPlaybackConfiguration mergeWith other
            } ?: (JasperBrandPlayerStreamingPlaybackConfiguration.DEFAULT mergeWith other)
        } ?: vodPlaybackConfiguration,
        baseConfiguration = other.baseConfiguration?.let { other ->
            baseConfiguration?.let {
                // Same rule as the other fields: merge when both exist, DEFAULT merged with other
                // when only other exists, this side's value when other has none.
                baseConfiguration mergeWith other
            } ?: (JasperBrandPlayerStreamingControlBaseConfiguration.DEFAULT mergeWith other)
        } ?: baseConfiguration
    )
/**
 * Merges one error strategy. A null receiver returns other as is, with no DEFAULT fill-in; enabled
 * takes other's value unless it is null.
 */
infix fun JasperBrandPlayerStreamingControlErrorStrategyConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlErrorStrategyConfiguration
): JasperBrandPlayerStreamingControlErrorStrategyConfiguration =
    if (this == null) other
    else JasperBrandPlayerStreamingControlErrorStrategyConfiguration(
        enabled = other.enabled ?: enabled,
        android = other.android?.let { other ->
            android?.let {
                // The android, ios, tvos and web overloads resolve from the imported platform
                // packages by receiver type; each follows the same other-wins rule.
                android mergeWith other
            } ?: (JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration.DEFAULT mergeWith other)
        } ?: android,
        ios = other.ios?.let { other ->
            ios?.let {
                // When the ios block exists only in other, its unset fields come from the iOS
                // error strategy DEFAULT.
                ios mergeWith other
            } ?: (JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration.DEFAULT mergeWith other)
        } ?: ios,
        tvos = other.tvos?.let { other ->
            tvos?.let {
                // tvos uses its own DEFAULT, separate from ios, so the two platforms fall back
                // independently.
                tvos mergeWith other
            } ?: (JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration.DEFAULT mergeWith other)
        } ?: tvos,
        web = other.web?.let { other ->
            web?.let {
                // web falls back to the web error strategy DEFAULT when this side has no web
                // block.
                web mergeWith other
            } ?: (JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration.DEFAULT mergeWith other)
        } ?: web
    )
/**
 * Merges buffering settings with the same precedence: other's non-null enabled and platform blocks
 * override this side's.
 */
infix fun JasperBrandPlayerStreamingControlBufferingConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlBufferingConfiguration
): JasperBrandPlayerStreamingControlBufferingConfiguration =
    if (this == null) other
    else JasperBrandPlayerStreamingControlBufferingConfiguration(
        enabled = other.enabled ?: enabled,
        android = other.android?.let { other ->
            android?.let {
                // Example: this.android set, other.android set: nested merge. this.android null:
                // DEFAULT merged with other.android. other.android null: this.android kept.
                android mergeWith other
            } ?: (JasperBrandPlayerStreamingControlAndroidBufferingConfiguration.DEFAULT mergeWith other)
        } ?: android,
        ios = other.ios?.let { other ->
            ios?.let {
                // Same precedence as android, applied to the iOS buffering block.
                ios mergeWith other
            } ?: (JasperBrandPlayerStreamingControlIosBufferingConfiguration.DEFAULT mergeWith other)
        } ?: ios,
        tvos = other.tvos?.let { other ->
            tvos?.let {
                // Same precedence, applied to the tvOS buffering block.
                tvos mergeWith other
            } ?: (JasperBrandPlayerStreamingControlTvosBufferingConfiguration.DEFAULT mergeWith other)
        } ?: tvos,
        web = other.web?.let { other ->
            web?.let {
                // Same precedence, applied to the web buffering block.
                web mergeWith other
            } ?: (JasperBrandPlayerStreamingControlWebBufferingConfiguration.DEFAULT mergeWith other)
        } ?: web
    )
/**
 * Playback has only android and web blocks, so no iOS or tvOS merge happens here.
 */
infix fun JasperBrandPlayerStreamingPlaybackConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingPlaybackConfiguration
): JasperBrandPlayerStreamingPlaybackConfiguration =
    if (this == null) other
    else JasperBrandPlayerStreamingPlaybackConfiguration(
        enabled = other.enabled ?: enabled,
        android = other.android?.let { other ->
            android?.let {
                // android playback fields unset on both sides end up as the android playback
                // DEFAULT values.
                android mergeWith other
            } ?: (JasperBrandPlayerStreamingAndroidPlaybackConfiguration.DEFAULT mergeWith other)
        } ?: android,
        web = other.web?.let { other ->
            web?.let {
                // web playback fields unset on both sides end up as the web playback DEFAULT
                // values.
                web mergeWith other
            } ?: (JasperBrandPlayerStreamingWebPlaybackConfiguration.DEFAULT mergeWith other)
        } ?: web
    )
/**
 * The base configuration carries only web, so it is the only nested block merged.
 */
infix fun JasperBrandPlayerStreamingControlBaseConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlBaseConfiguration
): JasperBrandPlayerStreamingControlBaseConfiguration =
    if (this == null) other
    else JasperBrandPlayerStreamingControlBaseConfiguration(
        web = other.web?.let { other ->
            web?.let {
                // Both web blocks present: merged field by field with other's values winning.
                web mergeWith other
            } ?: (JasperBrandPlayerStreamingControlWebBaseConfiguration.DEFAULT mergeWith other)
        } ?: web
    )
