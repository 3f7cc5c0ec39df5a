package com.evtara.media.articles.environment

/**
 * Supplies the base address for collection requests, chosen per build or overridden.
 */
interface AcEnvironment {
    val acPapiBaseUrl: String
}
