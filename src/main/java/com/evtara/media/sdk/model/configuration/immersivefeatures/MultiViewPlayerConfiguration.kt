package com.evtara.media.sdk.model.configuration.immersivefeatures

import java.io.Serializable

/**
 * When the key is absent, concurrencyPulseMs decodes as 0.
 */
@kotlinx.serialization.Serializable
data class MultiViewPlayerConfiguration(
    val concurrencyPulseMs: Int = 0
) : Serializable
