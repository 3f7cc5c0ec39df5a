package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.Serializable

/**
 * Holds plain strings only, so it can be serialized both as JSON and through java.io.Serializable.
 */
@Serializable
data class TeamLeadersStatTypeConfiguration(
    val title: String,
    val category: String,
    val value: String,
) : java.io.Serializable
