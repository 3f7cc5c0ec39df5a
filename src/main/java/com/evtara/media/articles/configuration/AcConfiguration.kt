package com.evtara.media.articles.configuration

/**
 * Every field has a default, so AcConfiguration() is valid. The three nested API configurations
 * default to instances with empty fields, while the CSS themes, autoplay and trust project default
 * to null.
 */
data class AcConfiguration(
    val discoveryApiConfiguration: AcDiscoveryApiConfiguration = AcDiscoveryApiConfiguration(),
    val metaApiConfiguration: AcMetaApiConfiguration = AcMetaApiConfiguration(),
    val navigationConfiguration: AcNavigationConfiguration = AcNavigationConfiguration(),
    val cssLightThemeConfiguration: String? = null,
    val cssDarkThemeConfiguration: String? = null,
    val autoPlayEnabled: Boolean? = null,
    val trustProjectConfiguration: AcTrustProjectConfiguration? = null,
)
