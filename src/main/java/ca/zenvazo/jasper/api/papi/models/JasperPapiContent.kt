package ca.zenvazo.jasper.api.papi.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperPapiContent(

    val broadcastDate: String? = null,

    /**
    Long description
     */
    val description: String? = null,

    val shortDescription: String? = null,

    @Serializable(with = JasperPapiContentTypeSerializer::class)
    val contentType: ContentType? = null,

    val seasonNumber: String? = null,

    val episodeNumber: String? = null,

    val genres: List<JasperPapiGenres>? = listOf(),

    val languageData: List<JasperPapiLanguageData>? = listOf(),

    /**
    People associated with the asset
     */
    val people: List<JasperPapiPeople>? = listOf(),

    /**
    Age rating code
     */
    val agvotCode: String? = null,

    val ratingWarnings: List<JasperPapiRatingWarnings> = listOf(),

    /**
    QFR Rating code
     */
    val qfrCode: String? = null,

    val packages: List<JasperPapiPackage>? = listOf()
) {
    // Copy of contentType, serialized separately with the plain enum serializer
    val type: ContentType? = contentType

    /**
     * Computed once at construction from type, so it is true only for EPISODE; a null or FEATURE
     * type gives false.
     */
    val isEpisodic: Boolean = type == ContentType.EPISODE

    /**
     * value holds the lowercase wire string that fromTypeValue matches against.
     */
    enum class ContentType(val value: String) {
        EPISODE("episode"),
        FEATURE("feature");

        companion object {
            /**
             * A null typeValue returns null without searching the values.
             */
            fun fromTypeValue(typeValue: String?): ContentType? {
                typeValue?.let {
                    // Matching ignores case, so "Episode" or "EPISODE" resolve to EPISODE; any
                    // other string yields null rather than throwing, leaving the type unknown.
                    return values().find { typeIt ->
                        typeIt.value.equals(typeValue, ignoreCase = true)
                    }
                } ?: run {
                    return null
                }
            }
        }
    }
}
