package ca.zenvazo.jasper.api.config.models

/**
 * Merges the other [JasperBrandPlayerHttpBackoffPolicyConfiguration] without overriding non-null
 * fields with null fields.
 * */
fun JasperBrandPlayerHttpBackoffPolicyConfiguration?.mergeWith(
    other: JasperBrandPlayerHttpBackoffPolicyConfiguration,
): JasperBrandPlayerHttpBackoffPolicyConfiguration {
    // With no receiver there is nothing to keep, so other is returned whole, nulls included; the
    // result is the same instance as other.
    if (this == null) {
        return other
    }
    // Each field takes other's value when it is non-null and otherwise keeps the receiver's, so
    // other wins field by field. For example, receiver maximumNumberOfRetries = 3 and other = null
    // gives 3, while other = 5 gives 5. A field null on both sides stays null.
    return JasperBrandPlayerHttpBackoffPolicyConfiguration(
        enabledForInitialPlayback = other.enabledForInitialPlayback ?: this.enabledForInitialPlayback,
        enabledForUpNext = other.enabledForUpNext ?: this.enabledForUpNext,
        enabledForWatchNext = other.enabledForWatchNext ?: this.enabledForWatchNext,
        enabledForEpisodeSelector = other.enabledForEpisodeSelector ?: this.enabledForEpisodeSelector,
        enabledForRelatedContent = other.enabledForRelatedContent ?: this.enabledForRelatedContent,
        enabledForLiveSchedule = other.enabledForLiveSchedule ?: this.enabledForLiveSchedule,
        enabledForBookmark = other.enabledForBookmark ?: this.enabledForBookmark,
        enabledForDLAR = other.enabledForDLAR ?: this.enabledForDLAR,
        initialIntervalInMilliseconds = other.initialIntervalInMilliseconds ?: this.initialIntervalInMilliseconds,
        maximumIntervalInMilliseconds = other.maximumIntervalInMilliseconds ?: this.maximumIntervalInMilliseconds,
        retryIntervalInMilliseconds = other.retryIntervalInMilliseconds ?: this.retryIntervalInMilliseconds,
        maximumNumberOfRetries = other.maximumNumberOfRetries ?: this.maximumNumberOfRetries,
    )
}
