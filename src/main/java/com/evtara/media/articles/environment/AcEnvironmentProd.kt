package com.evtara.media.articles.environment

class AcEnvironmentProd : AcEnvironment {
    /**
     * Production collections endpoint.
     */
    override val acPapiBaseUrl = "https://papi.articles.example/collections/v1"
}
