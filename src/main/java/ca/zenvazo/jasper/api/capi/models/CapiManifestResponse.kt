package ca.zenvazo.jasper.api.capi.models

import ca.zenvazo.jasper.utils.JasperHttpConfigurationUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Maps the error body of a manifest request; both fields default to null so a partial or empty
 * JSON object still decodes.
 */
@Serializable
data class CapiManifestResponse(
    @SerialName("ErrorCode") val code: String? = null,
    @SerialName("Message") val message: String? = null
) {
    companion object {
        fun deserialize(from: String): CapiManifestResponse? {
            return JasperHttpConfigurationUtils.decodeFromString(serializer(), from)
        }
    }
}
