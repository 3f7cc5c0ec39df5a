package com.evtara.media.sdk.repository

import com.evtara.media.sdk.usecase.analytics.provider.OptimizelyDecisionForVariable
import org.reactivestreams.Publisher

interface OptimizelyRepository {
    fun getDecision(flagKey: String, variableKey: String): Publisher<OptimizelyDecisionForVariable>

    fun trackSpecificEvent(eventName: String)

    /**
     * Flag, variation and variable keys are matched as exact strings, so a change here must match
     * the remote configuration.
     */
    companion object {
        const val KEY_FLAG_DEBUG_SECTION = "debug_section"
        const val KEY_VARIATION_DEBUG_SECTION_ON = "on"
        const val KEY_VARIATION_DEBUG_SECTION_OFF = "off"

        const val KEY_EVENT_FOREGROUND_BUTTON_CLICKED = "foreground_button_clicked"

        // The crash button position variable takes either the normal or the reverse value below.
        const val KEY_VARIABLE_CRASH_BUTTON_POSITION = "crash_button_position"
        const val KEY_VALUE_CRASH_BUTTON_POSITION_NORMAL = "normal"
        const val KEY_VALUE_CRASH_BUTTON_POSITION_REVERSE = "reverse"
    }
}
