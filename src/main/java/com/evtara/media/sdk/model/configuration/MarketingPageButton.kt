package com.evtara.media.sdk.model.configuration

import java.io.Serializable

import kotlinx.serialization.Serializable as KSerializable

/**
 * Marketing page button data class.
 *
 * @property label Button label.
 * @property type Interaction type.
 * @property style Button appearance.
 */
@KSerializable
data class MarketingPageButton(
    val label: String,
    val type: String,
    val style: String
) : Serializable
