package com.evtara.media.sdk.viewmodel.survey

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Content of a survey prompt: a logo, two lines of text and one button for each possible action.
 */
interface SurveyDialogViewModel : ViewModel {
    val logo: ImageViewModel
    val description: LabelViewModel
    val subDescription: LabelViewModel
    val startButton: ButtonViewModel
    val snoozeButton: ButtonViewModel
    val dismissButton: ButtonViewModel
}
