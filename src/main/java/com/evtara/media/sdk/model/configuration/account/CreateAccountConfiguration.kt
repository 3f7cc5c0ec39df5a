package com.evtara.media.sdk.model.configuration.account

import com.evtara.media.configoverride.annotations.OverrideSerializer
import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Serializable

/**
 * Each of the four texts is required, and decoding fails when any of them is missing.
 */
@Serializable
@OverrideSerializer
data class CreateAccountConfiguration(
    val title: LocalizeText,
    val descriptionForBDULinking: LocalizeText,
    val description: LocalizeText,
    val linkText: LocalizeText,
) : java.io.Serializable
