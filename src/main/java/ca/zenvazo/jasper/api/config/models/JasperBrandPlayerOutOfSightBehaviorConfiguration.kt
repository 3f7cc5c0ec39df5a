package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default so a partial payload deserializes and unset fields
 * fall through a merge.
 */
@Serializable
data class JasperBrandPlayerOutOfSightBehaviorConfiguration(
    @SerialName("float")
    val float: JasperBrandPlayerFloatConfiguration? = null,

    val tolerancePercentage: Int? = null,

    val type: String? = null
) {
    companion object {
        /**
         * Default instance of an empty configuration.
         */
        val DEFAULT = JasperBrandPlayerOutOfSightBehaviorConfiguration()

        /**
         * Fallback tolerance used when tolerancePercentage is null; DEFAULT itself leaves the
         * field null.
         */
        const val TOLERANCE_PERCENTAGE_DEFAULT = 50
    }
}

/**
 * Extension on out of sight behavior configuration object to merge no nullable entries of a configuration into another.
 *
 * @param other Other out of sight behavior configuration to merge.
 */
fun JasperBrandPlayerOutOfSightBehaviorConfiguration?.mergeWith(
    other: JasperBrandPlayerOutOfSightBehaviorConfiguration
) : JasperBrandPlayerOutOfSightBehaviorConfiguration =
    if (this == null) {
        // With no receiver the result is other itself, not a copy, and its nulls are kept as they
        // are.
        other
    } else {
        // Each field takes the other value when it is not null, so other wins field by field and a
        // null in other never clears a value set here.
        JasperBrandPlayerOutOfSightBehaviorConfiguration(
            // Floating configurations is the only nested object present on the out of sight behavior configuration so we
            // have to go a level deeper by merging the 'this' and 'other' floating configurations with the default one.
            // If the other floating configuration is null, this floating configuration is kept as is.
            float = other.float?.let { floatConfiguration ->
                this.float?.mergeWith(other = floatConfiguration) ?:
                JasperBrandPlayerFloatConfiguration.getDEFAULT().mergeWith(other = floatConfiguration)
            } ?: this.float,
            tolerancePercentage = other.tolerancePercentage ?: this.tolerancePercentage,
            type = other.type ?: this.type
        )
    }
