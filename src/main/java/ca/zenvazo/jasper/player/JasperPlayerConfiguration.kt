package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationEnvironment
import ca.zenvazo.jasper.api.config.models.JasperApiDataSource

import kotlinx.serialization.Serializable

/**
 * Equality and hashing are written by hand so the RTE and CAPI subclasses compare on the same five
 * fields, including apiDataSource, which the constructor does not take.
 */
@Serializable
open class JasperPlayerConfiguration @Deprecated("Deprecated constructor, use RTE or CAPI. Default is CAPI") constructor(
    open val destinationCode: String,
    open val brand: JasperBrand,
    open var playbackLanguage: JasperLanguage = JasperLanguage.EN,
    open val brandConfigurationEnvironment: JasperBrandConfigurationEnvironment = JasperBrandConfigurationEnvironment.PRODUCTION
) {
    /**
     * Defaults to CAPI; RTE overrides it, so two configurations with equal constructor values but
     * different sources are never equal.
     */
    internal open val apiDataSource: JasperApiDataSource = JasperApiDataSource.CAPI

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JasperPlayerConfiguration) return false

        if (destinationCode != other.destinationCode) return false
        if (brand != other.brand) return false
        if (playbackLanguage != other.playbackLanguage) return false
        if (brandConfigurationEnvironment != other.brandConfigurationEnvironment) return false
        // apiDataSource is compared last so that an RTE and a CAPI configuration differ even when
        // every other field matches.
        return apiDataSource == other.apiDataSource
    }

    /**
     * Combines the same fields as equals, in the same order, so equal configurations always hash
     * alike; changing one without the other breaks hashed collections.
     */
    override fun hashCode(): Int {
        var result = destinationCode.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + playbackLanguage.hashCode()
        result = 31 * result + brandConfigurationEnvironment.hashCode()
        result = 31 * result + apiDataSource.hashCode()
        return result
    }

    /**
     * RTE takes no destination code and always passes an empty one to the parent.
     */
    data class RTE(
        override val brand: JasperBrand,
        override var playbackLanguage: JasperLanguage = JasperLanguage.EN,
        override val brandConfigurationEnvironment: JasperBrandConfigurationEnvironment = JasperBrandConfigurationEnvironment.PRODUCTION
    ) : JasperPlayerConfiguration(destinationCode= "", brand = brand, playbackLanguage = playbackLanguage, brandConfigurationEnvironment = brandConfigurationEnvironment) {
        override val apiDataSource: JasperApiDataSource = JasperApiDataSource.RTE
    }

    data class CAPI( override val destinationCode: String,
                     override val brand: JasperBrand,
                     override var playbackLanguage: JasperLanguage = JasperLanguage.EN,
                     override val brandConfigurationEnvironment: JasperBrandConfigurationEnvironment = JasperBrandConfigurationEnvironment.PRODUCTION
    ): JasperPlayerConfiguration(destinationCode, brand, playbackLanguage, brandConfigurationEnvironment)
}
