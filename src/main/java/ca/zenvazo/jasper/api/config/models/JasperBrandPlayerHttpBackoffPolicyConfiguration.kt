package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * HTTP backoff policy settings for the brand player, with per-feature
 * enable flags and retry interval limits.
 **/
@Serializable
data class JasperBrandPlayerHttpBackoffPolicyConfiguration(

    @SerialName("enabledForInitialPlayback")
    val enabledForInitialPlayback: Boolean? = null,

    @SerialName("enabledForUpNext")
    val enabledForUpNext: Boolean? = null,

    @SerialName("enabledForWatchNext")
    val enabledForWatchNext: Boolean? = null,

    @SerialName("enabledForEpisodeSelector")
    val enabledForEpisodeSelector: Boolean? = null,

    @SerialName("enabledForRelatedContent")
    val enabledForRelatedContent: Boolean? = null,

    @SerialName("enabledForLiveSchedule")
    val enabledForLiveSchedule: Boolean? = null,

    @SerialName("enabledForBookmark")
    val enabledForBookmark: Boolean? = null,

    @SerialName("enabledForDLAR")
    val enabledForDLAR: Boolean? = null,

    @SerialName("initialIntervalInMilliseconds")
    val initialIntervalInMilliseconds: Int? = null,

    @SerialName("maximumIntervalInMilliseconds")
    val maximumIntervalInMilliseconds: Int? = null,

    @SerialName("retryIntervalInMilliseconds")
    val retryIntervalInMilliseconds: Int? = null,

    @SerialName("maximumNumberOfRetries")
    val maximumNumberOfRetries: Int? = null
) {

    companion object {

        /**
         * Every field is null here, so DEFAULT carries no enable flags, intervals or retry limit;
         * it is the same value as a payload whose keys are all absent. Code that reads it must
         * supply its own fallbacks for each null.
         */
        val DEFAULT = JasperBrandPlayerHttpBackoffPolicyConfiguration()
    }
}
