package ca.zenvazo.jasper.player

/**
 * UNSET means the web runtime is not one of the listed TV or console platforms.
 */
enum class JasperPlatformWebTvOS {
    WEBOS,
    TIZEN,
    VIDAA,
    PS4,
    PS5,
    XBOX_ONE,
    UNSET,
}
