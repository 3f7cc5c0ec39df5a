package com.evtara.media.sdk.model.domain

/**
 * Represents the data for a link to a nested collection.
 * @property url The full URL of a collection.
 * @property name The name of the link to that collection.
 */
data class NestedCollection(
    val url: String,
    val name: String,
)
