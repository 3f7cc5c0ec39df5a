package com.evtara.media.sdk.model.configuration.sports

import kotlinx.serialization.Serializable

/**
 * Template ids may be absent when decoding and default to null, but logo is required.
 */
@Serializable
data class StyleEntity(
    val logo: LogoEntity,
    val eventTemplateId: String? = null,
    val teamTemplateId: String? = null,
    val leagueTemplateId: String? = null,
    val playerTemplateId: String? = null
): java.io.Serializable
