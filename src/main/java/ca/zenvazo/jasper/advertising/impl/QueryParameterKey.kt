package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdDeviceIdentifierType
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.dataprivacy.JasperDataPrivacyHelper

/**
 * Builds "key=value" query fragments, so DEVICE_ID.toKeyValue("x") gives "rdid=x".
 */
internal sealed class QueryParameterKey(val key: String) {
    fun toKeyValue(value: String) = "$key=$value"

    /**
     * A null value yields null rather than an empty pair, so the caller can leave the parameter
     * out.
     */
    fun toKeyValueOrNull(value: String?): String? {
        return value?.let { "$key=$it" }
    }

    data object LIMIT_AD_TRACKING : QueryParameterKey("is_lat") {
        fun toKeyValueOrNull(value: Boolean?): String? {
            // Booleans are encoded as "1" or "0", and null stays null.
            return toKeyValueOrNull(value?.let { if (value) "1" else "0" })
        }
    }

    data object DEVICE_ID : QueryParameterKey("rdid")

    data object TYPE : QueryParameterKey("idtype") {
        fun toKeyValueOrNull(value: JasperBrandAdvertisingVideoAdDeviceIdentifierType?): String? {
            return toKeyValueOrNull(value?.type)
        }
    }

    data object NO_PERSONAL_ADS : QueryParameterKey("npa") {
        fun toKeyValue(value: JasperDataPrivacyConfiguration): String {
            return toKeyValue(JasperDataPrivacyHelper.nonPersonalizedAdsToStringValue(value))
        }
    }
}
