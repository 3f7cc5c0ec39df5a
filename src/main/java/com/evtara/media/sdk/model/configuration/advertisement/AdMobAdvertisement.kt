package com.evtara.media.sdk.model.configuration.advertisement

import com.evtara.media.configoverride.annotations.OverrideSerializer
import com.evtara.media.sdk.helper.ads.PrerollImaParamsAlgo
import com.evtara.media.sdk.helper.ads.PrerollImaParamsAlgoSerializer

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so AdMobAdvertisement() supplies the fallback values the override
 * serializer uses when keys are absent.
 */
@OverrideSerializer
@Serializable
data class AdMobAdvertisement(
    val adUnitID: String? = null,
    val videoUnitID: String? = null,
    val adUnitSplashID: String? = null,
    val videoAdTagSuffix: String? = null,
    @Serializable(with = PrerollImaParamsAlgoSerializer::class)
    val prerollImaParamsAlgo: PrerollImaParamsAlgo = PrerollImaParamsAlgo.DEFAULT,
) : java.io.Serializable
