package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * A missing allowUserRetry key decodes to false, but an explicit JSON null stays null.
 */
@Serializable
data class JasperBrandErrorConfiguration(
    val internalCode: String? = null,
    val allowUserRetry: Boolean? = ALLOW_USER_RETRY_DEFAULT,
    val languages: JasperBrandErrorLanguagesConfiguration? = null
) {
    companion object {
        const val ALLOW_USER_RETRY_DEFAULT = false
    }
}
