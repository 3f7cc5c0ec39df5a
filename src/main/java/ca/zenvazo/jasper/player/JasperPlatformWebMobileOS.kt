package ca.zenvazo.jasper.player

/**
 * UNSET covers non-mobile web, or an OS not yet detected.
 */
enum class JasperPlatformWebMobileOS {
    ANDROID,
    IOS,
    UNSET,
}
