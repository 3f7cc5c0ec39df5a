package ca.zenvazo.jasper.analytics.comscore

/**
 * Defines the different media types that are supported by the Comscore API.
 */
enum class JasperComscoreMediaType {

    /**
     * Represents live video streaming media.
     */
    CONTENT_LIVE,

    /**
     * Represents a short-form on-demand video.
     */
    SHORT_FORM_ON_DEMAND,

    /**
     * Represents a long-form on-demand video.
     */
    LONG_FORM_ON_DEMAND
}
