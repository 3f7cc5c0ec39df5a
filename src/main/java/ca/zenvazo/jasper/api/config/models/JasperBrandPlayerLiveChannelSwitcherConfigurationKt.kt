@file:JvmName("JasperBrandPlayerLiveChannelSwitcherConfigurationKt")

package ca.zenvazo.jasper.api.config.models

/**
 * Non-null fields of other win, and null fields of other keep the receiver's value. A null
 * receiver returns other unchanged.
 */
internal fun JasperBrandPlayerLiveChannelSwitcherConfiguration?.mergeWith(
    other: JasperBrandPlayerLiveChannelSwitcherConfiguration,
): JasperBrandPlayerLiveChannelSwitcherConfiguration {
    return this?.let {
        JasperBrandPlayerLiveChannelSwitcherConfiguration(
            enabled = other.enabled ?: it.enabled,
            collectionId = other.collectionId ?: it.collectionId,
            displayUnsubscribedChannels = other.displayUnsubscribedChannels ?: it.displayUnsubscribedChannels,
        )
    } ?: other
}
