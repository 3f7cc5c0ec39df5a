package com.evtara.media.capi.configuration

/**
 * An empty base URL makes request paths start with "/collections/".
 */
data class CapiConfiguration(val baseUrl: String = "")
