package com.evtara.media.sdk.viewmodel.survey

/**
 * The three choices a user can make in a survey prompt: start it, postpone it, or decline it.
 */
enum class SurveyActionType {
    START,
    SNOOZE,
    DISMISS
}
