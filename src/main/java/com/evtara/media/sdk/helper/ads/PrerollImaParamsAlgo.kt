package com.evtara.media.sdk.helper.ads

import kotlinx.serialization.Serializable

/**
 * The custom serializer maps any unknown string to DEFAULT instead of failing.
 */
@Serializable(with = PrerollImaParamsAlgoSerializer::class)
enum class PrerollImaParamsAlgo {
    DEFAULT,
    RDS
}
