package com.evtara.media.sdk.model.configuration.account

import com.evtara.media.configoverride.annotations.OverrideSerializer
import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Serializable

/**
 * Also a java.io.Serializable, so Java serialization of it needs LocalizeText to be serializable
 * too.
 */
@Serializable
@OverrideSerializer
data class LegalFooterConfiguration(
    val leftText: String,
    val rightText: LocalizeText,
    val logoImageUrl: String,
    val leftButtonText: LocalizeText,
    val rightButtonText: LocalizeText,
) : java.io.Serializable
