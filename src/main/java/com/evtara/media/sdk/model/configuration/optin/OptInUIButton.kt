package com.evtara.media.sdk.model.configuration.optin

import com.evtara.media.configoverride.annotations.OverrideSerializer
import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Data class representing a button in the opt-in UI.
 *
 * This class is annotated with [OverrideSerializer].
 */
@OverrideSerializer
@Serializable
data class OptInUIButton(
    /**
     * The label for the button.
     *
     * Type: [LocalizeText]
     */
    @Required
    val label: LocalizeText = LocalizeText("", ""),
    /**
     * The background color of the button.
     *
     * Type: String
     */
    @Required
    val backgroundColor: String = "",
    /**
     * The text color of the button.
     *
     * Type: String
     */
    @Required
    val textColor: String = ""
) : java.io.Serializable
