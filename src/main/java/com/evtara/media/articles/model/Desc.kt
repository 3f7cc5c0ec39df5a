package com.evtara.media.articles.model

import kotlinx.serialization.Serializable

/**
 * Display part of a suggested article: its thumbnail and name.
 */
@Serializable
internal data class Desc(
    val thumbnail: String,
    val contentName: String,
)
