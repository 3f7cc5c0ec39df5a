package ca.zenvazo.jasper.player

/**
 * UNSET marks a browser that has not been detected or is not relevant.
 */
enum class JasperPlatformWebBrowser {
    CHROME,
    SAFARI,
    EDGE,
    FIREFOX,
    OPERA,
    UNSET,
}
