package ca.zenvazo.jasper.analytics.welredor

data class JasperWelredorContent(
    val contentInformation: JasperWelredorContentInformation,
    val mediaInformation: JasperWelredorMediaInformation,
    val playerInformation: JasperWelredorPlayerInformation,
    val productInformation: JasperWelredorProductInformation,
    val userInformation: JasperWelredorUserInformation,
) {
    /**
     * Blank strings are dropped, and null is returned rather than an empty map when no field
     * survives.
     */
    val formattedContentInformation: Map<String, Any>?
        get() = listOfNotNull(
            contentInformation.originator?.nullIfEmptyOrBlank?.let { Pair("originator", it) },
            contentInformation.genres?.nullIfEmptyOrBlank?.let { Pair("genre", it) },
            contentInformation.channel?.nullIfEmptyOrBlank?.let { Pair("channel", it) },
            contentInformation.type?.nullIfEmptyOrBlank?.let { Pair("type", it) },
            contentInformation.videoLanguage?.nullIfEmptyOrBlank?.let { Pair("videoLanguage", it) },
            contentInformation.show?.nullIfEmptyOrBlank?.let { Pair("show", it) },
            contentInformation.season?.let { Pair("season", it.toInt()) },
            contentInformation.episodeNumber?.let { Pair("episodeNumber", it.toInt()) },
            contentInformation.episodeName?.nullIfEmptyOrBlank?.let { Pair("episodeName", it) }
        ).toMap().takeIf { it.isNotEmpty() }

    val formattedMediaInformation: Map<String, Any>?
        get() = listOfNotNull(
            mediaInformation.name?.nullIfEmptyOrBlank?.let { Pair("name", it) },
            mediaInformation.type?.nullIfEmptyOrBlank?.let { Pair("type", it) },
            mediaInformation.destinationCode?.nullIfEmptyOrBlank?.let { Pair("destinationCode", it) },
            mediaInformation.length?.let { Pair("length", it.toInt()) }
        ).toMap().takeIf { it.isNotEmpty() }

    val formattedPlayerInformation: Map<String, Any>?
        get() = listOfNotNull(
            playerInformation.name?.nullIfEmptyOrBlank?.let { Pair("name", it) },
            playerInformation.resolution?.nullIfEmptyOrBlank?.let { Pair("resolution", it) },
            playerInformation.multiplex?.let { Pair("multiplex", it.toString()) }
        ).toMap().takeIf { it.isNotEmpty() }

    val formattedProductInformation: Map<String, Any>?
        get() = listOfNotNull(
            productInformation.platform?.nullIfEmptyOrBlank?.let { Pair("platform", it) },
            productInformation.brand?.nullIfEmptyOrBlank?.let { Pair("productName", it) },
            productInformation.environment?.nullIfEmptyOrBlank?.let { Pair("environment", it) }
        ).toMap().takeIf { it.isNotEmpty() }

    val formattedUserInformation: Map<String, Any>?
        get() = listOfNotNull(
            userInformation.authenticationID?.nullIfEmptyOrBlank?.let { Pair("userId", it) },
            userInformation.authenticationBDU?.nullIfEmptyOrBlank?.let { Pair("authBDU", it) },
            userInformation.authenticationStatus?.nullIfEmptyOrBlank?.let { Pair("authStatus", it) },
            userInformation.profileType?.nullIfEmptyOrBlank?.let { Pair("profileType", it) },
            userInformation.subscriptionType?.nullIfEmptyOrBlank?.let { Pair("subscriptionType", it) },
            userInformation.uiLanguage?.nullIfEmptyOrBlank?.let { Pair("profileLanguage", it) },
            userInformation.playbackLanguage?.nullIfEmptyOrBlank?.let { Pair("playbackLanguage", it) }
        ).toMap().takeIf { it.isNotEmpty() }

    private val String.nullIfEmptyOrBlank: String?
        get() {
            // isNullOrBlank already covers the empty string, so a value made only of whitespace
            // also becomes null.
            return if (isNullOrEmpty() || isNullOrBlank()) null else this
        }

    /**
     * Keys under which each formatted map is attached; GEO and ISP have no matching formatter in
     * this class.
     */
    companion object AttributeKey {
        const val CONTENT = "content_info"
        const val GEO = "geo_info"
        const val ISP = "isp_info"
        const val MEDIA = "media_info"
        const val PLAYER = "player_info"
        const val PRODUCT = "product_info"
        const val USER = "user_info"
        const val VIDEO_VIEW = "Videoview"
    }
}
