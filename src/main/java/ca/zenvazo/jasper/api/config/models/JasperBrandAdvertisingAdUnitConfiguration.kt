package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is optional so a partial layer can be merged over another; a null means "not set
 * here" and defers to the other layer.
 */
@Serializable
data class JasperBrandAdvertisingAdUnitConfiguration(
    val type: String? = null,
    @SerialName(value = "default")
    val default: JasperBrandAdvertisingAdUnitDefaultConfiguration? = null,
    val hierarchy: JasperBrandAdvertisingAdUnitHierarchyConfiguration? = null
)
