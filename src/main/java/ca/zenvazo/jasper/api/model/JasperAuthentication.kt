package ca.zenvazo.jasper.api.model

/**
 * Both fields are nullable, so absent data stays distinct from false or an empty list.
 */
data class JasperAuthentication(
    val isRequired: Boolean? = null,
    val resources: List<JasperResource>? = null
) {
    data class JasperResource(
        val resourceCode: String
    )
}
