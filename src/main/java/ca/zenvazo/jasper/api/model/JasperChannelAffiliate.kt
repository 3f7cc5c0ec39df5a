package ca.zenvazo.jasper.api.model

/**
 * All fields default to null, so a partial payload still builds an instance.
 */
data class JasperChannelAffiliate(
    val id: Int? = null,
    val name: String? = null,
    val code: String? = null,
    val channel: String? = null,
    val channelId: Int? = null,
    val content: JasperChannelAffiliateContent? = null
)
