package com.evtara.media.articles.model

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding fails when displayNames or id is absent.
 */
@Serializable
data class Collection (
    val displayNames: DisplayNames,
    val id: String,
)
