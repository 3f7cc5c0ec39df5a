package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandSkipBreaksConfiguration(
    val skipIntroEnabled: Boolean? = null,
    val skipRecapEnabled: Boolean? = null,
    val dismissAfterInSeconds: Int? = null,
) {
    companion object {
        const val SKIP_INTRO_ENABLED_DEFAULT = false
        const val SKIP_RECAP_ENABLED_DEFAULT = false
        const val DISMISS_AFTER_IN_SECONDS_DEFAULT = 10

        /**
         * All fields null here; readers must apply the *_DEFAULT constants themselves.
         */
        val DEFAULT = JasperBrandSkipBreaksConfiguration()
    }
}

/**
 * Field-wise merge where a non-null value in other wins and null falls back to this receiver; a
 * null receiver returns other unchanged, so its nulls stay unresolved.
 */
fun JasperBrandSkipBreaksConfiguration?.mergeWith(other: JasperBrandSkipBreaksConfiguration) = if (this == null) {
    other
} else {
    JasperBrandSkipBreaksConfiguration(
        skipIntroEnabled = other.skipIntroEnabled ?: skipIntroEnabled,
        skipRecapEnabled = other.skipRecapEnabled ?: skipRecapEnabled,
        dismissAfterInSeconds = other.dismissAfterInSeconds ?: dismissAfterInSeconds,
    )
}
