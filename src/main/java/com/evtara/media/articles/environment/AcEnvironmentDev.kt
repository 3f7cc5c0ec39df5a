package com.evtara.media.articles.environment

class AcEnvironmentDev : AcEnvironment {
    /**
     * Staging collections endpoint, used for development builds.
     */
    override val acPapiBaseUrl = "https://stg.papi.articles.example/collections/v1"
}
