package com.evtara.media.sdk.model.configuration.sports

import kotlinx.serialization.Serializable

/**
 * Serializable twice: kotlinx for decoding configuration, java.io so instances can travel in
 * Bundles or Intents.
 */
@Serializable
data class StatLabel(
    val name: String,
    val label: String
) : java.io.Serializable
