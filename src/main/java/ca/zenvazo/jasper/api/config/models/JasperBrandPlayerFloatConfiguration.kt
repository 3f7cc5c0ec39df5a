package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerFloatConfiguration (
    val position: String? = null,
    val horizontalSpacing: Int? = null,
    val verticalSpacing: Int? = null,
    val width: Int? = null
) {
    companion object {
        /**
         * An all-null instance, shared by every getDEFAULT call.
         */
        private val defaultInstance = JasperBrandPlayerFloatConfiguration()

        fun getDEFAULT(): JasperBrandPlayerFloatConfiguration {
            return defaultInstance
        }
    }
}

fun JasperBrandPlayerFloatConfiguration?.mergeWith(
    other: JasperBrandPlayerFloatConfiguration
): JasperBrandPlayerFloatConfiguration {
    // A null receiver returns other itself, not a copy.
    return if (this == null) {
        other
    } else {
        // Each field takes other's value unless null, so other(width=300) over
        // this(position="left", width=200) gives position "left", width 300.
        JasperBrandPlayerFloatConfiguration(
            position = other.position ?: this.position,
            horizontalSpacing = other.horizontalSpacing ?: this.horizontalSpacing,
            verticalSpacing = other.verticalSpacing ?: this.verticalSpacing,
            width = other.width ?: this.width
        )
    }
}
