package ca.zenvazo.jasper.api.config.models

/**
 * Extension on live schedule configuration object to merge no nullable entries of a configuration into another.
 *
 * @param other Other live schedule configuration to merge.
 */
fun JasperBrandPlayerLiveScheduleConfiguration?.mergeWith(
    other: JasperBrandPlayerLiveScheduleConfiguration
) =
    if (this == null) {
        // Without a receiver, other is returned as it is.
        other
    } else {
        // Field by field, a non-null value in other replaces this one; null in other keeps this
        // value.
        JasperBrandPlayerLiveScheduleConfiguration(
            descriptionLabel = other.descriptionLabel ?: this.descriptionLabel,
            titleLabel = other.titleLabel ?: this.titleLabel,
            useMetadata = other.useMetadata ?: this.useMetadata
        )
    }
