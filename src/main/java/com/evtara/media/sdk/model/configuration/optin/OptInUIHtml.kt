package com.evtara.media.sdk.model.configuration.optin

import com.evtara.media.configoverride.annotations.OverrideSerializer
import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Data class representing the HTML content for the Opt-In UI.
 *
 * This class is annotated with [com.evtara.media.configoverride.annotations.OverrideSerializer].
 *
 * @property termsAndConditions Localized [LocalizeText] containing the HTML content for the terms and conditions.
 */

@OverrideSerializer
@Serializable
data class OptInUIHtml(
    /**
     * Localized [LocalizeText] containing the HTML content for the terms and conditions.
     *
     * Type: [LocalizeText]
     */
    @Required
    val termsAndConditions: LocalizeText = LocalizeText("", "")
) : java.io.Serializable
