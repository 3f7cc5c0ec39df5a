package ca.zenvazo.jasper.api.papi.models

import kotlinx.serialization.Serializable

/**
 * Name defaults to null, so entries without a name still deserialize.
 */
@Serializable
data class PapiPeople(
    val name: String? = null
)
