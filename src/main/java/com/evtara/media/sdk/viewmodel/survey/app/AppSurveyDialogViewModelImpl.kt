package com.evtara.media.sdk.viewmodel.survey.app

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.appsurvey.AppSurveyUseCase
import com.evtara.media.sdk.usecase.appsurvey.AppSurveyViewData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueButtonViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.survey.SurveyDialogListener
import com.evtara.media.sdk.viewmodel.survey.SurveyDialogViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Builds the prompt from server data, using translated defaults wherever a field is null.
 */
class AppSurveyDialogViewModelImpl(
    viewData: AppSurveyViewData,
    i18N: I18N,
    appSurveyUseCase: AppSurveyUseCase,
    analyticsUseCase: AnalyticsUseCase,
    listener: SurveyDialogListener
) : MutableViewModel(), SurveyDialogViewModel {

    override val logo: ImageViewModel = MutableRawValueImageViewModel(
        rawImageResource = ZenvaZoImageResources.BRAND_LOGO
    )

    override val description: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = viewData.description ?: i18N.get(KWordTranslation.APP_SURVEY_DESCRIPTION)
    )

    override val subDescription: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = viewData.subDescription ?: i18N.get(KWordTranslation.APP_SURVEY_SUB_DESCRIPTION)
    )

    /**
     * Kept in a field so the label shown and the analytics value are always the same string.
     */
    private val startButtonText = viewData.startButtonText ?: i18N.get(KWordTranslation.SURVEY_START_BUTTON_TEXT)
    override val startButton: ButtonViewModel = MutableRawValueButtonViewModel(
        rawText = startButtonText,
        rawAction = ViewModelAction {
            // The survey is recorded and tracked before navigation, so both still run if the
            // listener closes the dialog.
            appSurveyUseCase.trackAppSurveyStarted(viewData.surveyId)
            analyticsUseCase.onAppSurveyStart(
                viewData.surveyId,
                AppSurveyDialogViewModelControllerImpl.PAGE_TITLE,
                startButtonText
            )
            listener.startSurvey(viewData.url)
        },
    )

    /**
     * Snooze is the same as "complete later" in analytics.
     */
    private val snoozeButtonText = viewData.snoozeButtonText ?: i18N.get(KWordTranslation.SURVEY_SNOOZE_BUTTON_TEXT)
    override val snoozeButton: ButtonViewModel = MutableRawValueButtonViewModel(
        rawText = snoozeButtonText,
        rawAction = ViewModelAction {
            // Saves the prompt date for this survey so it can be shown again later, unlike a
            // dismissal.
            appSurveyUseCase.setPromptShowDate(viewData.surveyId)
            analyticsUseCase.onAppSurveyCompleteLater(
                viewData.surveyId,
                AppSurveyDialogViewModelControllerImpl.PAGE_TITLE,
                snoozeButtonText
            )
            // Snoozing and dismissing both close through onDismiss; only the recorded state tells
            // them apart.
            listener.onDismiss()
        }
    )

    private val dismissButtonText = viewData.dismissButtonText ?: i18N.get(KWordTranslation.SURVEY_DISMISS_BUTTON_TEXT)
    override val dismissButton: ButtonViewModel = MutableRawValueButtonViewModel(
        rawText = dismissButtonText,
        rawAction = ViewModelAction {
            // Records the dismissal against this survey id before the dialog closes.
            appSurveyUseCase.trackAppSurveyDismissed(surveyId = viewData.surveyId)
            analyticsUseCase.onAppSurveyDismiss(
                viewData.surveyId,
                AppSurveyDialogViewModelControllerImpl.PAGE_TITLE,
                dismissButtonText
            )
            listener.onDismiss()
        }
    )
}
