package com.evtara.media.sdk.helper.ads

import kotlinx.serialization.Serializable

/**
 * The custom serializer maps any unknown string to DEFAULT instead of failing.
 */
@Serializable(with = PrerollImaParamsAlgoSerializer::class)
internal enum class PrerollImaParamsAlgo {
    DEFAULT,
    RDS
}
