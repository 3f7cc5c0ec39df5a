package com.evtara.media.articles.environment

/**
 * Lets any base address be supplied at runtime in place of the fixed environments.
 */
data class AcEnvironmentOverride(override val acPapiBaseUrl: String) :
    AcEnvironment
