package com.evtara.media.sdk.viewmodel.survey

/**
 * Callbacks a survey dialog fires back to its owner once a button action has finished its
 * tracking.
 */
interface SurveyDialogListener {
    fun startSurvey(url: String)
    fun onDismiss()
}
