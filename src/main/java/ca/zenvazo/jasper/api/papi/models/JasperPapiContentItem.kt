package ca.zenvazo.jasper.api.papi.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any of these keys still decodes instead of
 * failing.
 */
@Serializable
data class JasperPapiContentItem(
    val type: String? = null,
    val desc: JasperPapiDesc? = null,
    val contentId: String? = null,
    val mediaId: String? = null,
    val content: JasperPapiContent? = null,
)
