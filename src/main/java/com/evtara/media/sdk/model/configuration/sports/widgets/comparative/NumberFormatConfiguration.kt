package com.evtara.media.sdk.model.configuration.sports.widgets.comparative

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either key may be missing from the input.
 */
@Serializable
data class NumberFormatConfiguration(
    val numberOfDecimals: Int? = null,
    val multiplier: Int? = null,
) : java.io.Serializable
