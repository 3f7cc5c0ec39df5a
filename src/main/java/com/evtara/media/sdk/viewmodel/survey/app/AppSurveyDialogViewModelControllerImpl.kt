package com.evtara.media.sdk.viewmodel.survey.app

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.appsurvey.AppSurveyViewData
import com.evtara.media.sdk.viewmodel.survey.SurveyDialogListener
import com.evtara.media.sdk.viewmodel.survey.SurveyDialogViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager

class AppSurveyDialogViewModelControllerImpl(
    private val viewData: AppSurveyViewData,
    analyticsUseCase: AnalyticsUseCase,
    viewModelFactory: ViewModelFactory,
    private val i18n: I18N,
) : AppSurveyDialogViewModelController(analyticsUseCase), SurveyDialogListener {

    companion object {
        const val PAGE_TITLE = "App Survey"
    }

    /**
     * Built once from pageSection, so button analytics share the controller's section.
     */
    private val actionContext = AnalyticsContext.CommonActionContext(pageSection)

    /**
     * Passes this controller as the listener, so button taps come back through startSurvey and
     * onDismiss.
     */
    override val viewModel: SurveyDialogViewModel = viewModelFactory.createAppSurveyDialogViewModel(viewData, this, actionContext)

    /**
     * Does nothing if no navigation delegate is attached yet.
     */
    override fun startSurvey(url: String) {
        navigationDelegate?.startSurvey(url)
    }

    override fun onDismiss() {
        navigationDelegate?.onDismiss()
    }

    /**
     * Reports the survey as served each time the dialog becomes visible, so showing it again fires
     * the event again.
     */
    override fun onVisible(cancellableManager: CancellableManager) {
        super.onVisible(cancellableManager)
        // Falls back to the same translations as the view model, so the reported text matches what
        // is on screen.
        val description = viewData.description ?: i18n.get(KWordTranslation.APP_SURVEY_DESCRIPTION)
        val subDescription = viewData.subDescription ?: i18n.get(KWordTranslation.APP_SURVEY_SUB_DESCRIPTION)
        // Both parts are joined with one space, for example "Tell us more" and "It takes 2
        // minutes" give "Tell us more It takes 2 minutes".
        val text = "$description $subDescription"
        analyticsUseCase.onAppSurveyServed(
            viewData.surveyId,
            PAGE_TITLE,
            text
        )
    }
}
