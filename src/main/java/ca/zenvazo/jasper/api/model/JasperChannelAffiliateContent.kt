package ca.zenvazo.jasper.api.model

/**
 * id is a String here, unlike the Int id of JasperChannelAffiliate.
 */
data class JasperChannelAffiliateContent(
    val id: String? = null
)
