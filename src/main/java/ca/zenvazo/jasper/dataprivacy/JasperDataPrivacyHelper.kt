package ca.zenvazo.jasper.dataprivacy

import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration

object JasperDataPrivacyHelper {

    /**
     * Inverts advertising consent: consent means personalized ads (false); a missing value
     * defaults to personalized.
     */
    internal fun nonPersonalizedAdsToBooleanValue(dataPrivacy: JasperDataPrivacyConfiguration): Boolean {
        return when (dataPrivacy.advertising) {
            true -> false
            false -> true
            null -> false
        }
    }

    /**
     * String form of the rule above: "1" only when advertising is explicitly false, otherwise "0".
     */
    internal fun nonPersonalizedAdsToStringValue(dataPrivacy: JasperDataPrivacyConfiguration): String {
        return when (dataPrivacy.advertising) {
            true -> "0"
            false -> "1"
            null -> "0"
        }
    }

    /**
     * Every missing field, or a null configuration, defaults to true, i.e. consent granted.
     */
    internal fun JasperDataPrivacyConfiguration?.setDefaultValuesForNulls(): JasperDataPrivacyConfiguration {
        return JasperDataPrivacyConfiguration(
            personalization = this?.personalization ?: true,
            analytics = this?.analytics ?: true,
            advertising = this?.advertising ?: true,
            geolocation = this?.geolocation ?: true
        )
    }
}
