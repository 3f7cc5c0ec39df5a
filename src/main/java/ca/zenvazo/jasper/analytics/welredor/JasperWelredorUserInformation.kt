package ca.zenvazo.jasper.analytics.welredor

/**
 * Every field is nullable, so anonymous or partly known users are represented with nulls.
 */
data class JasperWelredorUserInformation(
    val authenticationID: String?,
    val authenticationBDU: String?,
    val authenticationStatus: String?,
    val profileType: String?,
    val subscriptionType: String?,
    val uiLanguage: String?,
    val playbackLanguage: String?
)
