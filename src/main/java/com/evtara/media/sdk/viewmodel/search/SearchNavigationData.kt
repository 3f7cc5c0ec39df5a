package com.evtara.media.sdk.viewmodel.search

import kotlinx.serialization.Serializable

/**
 * Serializable so it can travel as navigation arguments; a null query opens search without a
 * preset term.
 */
@Serializable
data class SearchNavigationData(
    val query: String? = null,
)
