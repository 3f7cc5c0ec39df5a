package com.evtara.media.articles.configuration

/**
 * Both fields default to empty strings, so a bare instance carries no credentials.
 */
data class AcMetaApiConfiguration(
    val appId: String = "",
    val clientToken: String = ""
)
