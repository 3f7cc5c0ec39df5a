package ca.zenvazo.jasper.api.player

/**
 * Api Client needs to navigate to subscription context
 *
 * @param contentId
 */
data class JasperNavigateToSubscriptionContext(
    val contentId: String
): JasperPlayerExternalActionContext
