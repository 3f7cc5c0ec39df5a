package ca.talveno.mobile.android.survey

import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import ca.talveno.mobile.android.common.activity.BaseViewModelActivity
import ca.talveno.mobile.android.common.utility.WebHelper
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.databinding.ActivitySurveyDialogBinding
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.usecase.appsurvey.AppSurveyViewData
import com.evtara.media.sdk.viewmodel.survey.SurveyDialogNavigationDelegate
import com.evtara.media.sdk.viewmodel.survey.SurveyDialogViewModel
import com.evtara.media.sdk.viewmodel.survey.app.AppSurveyDialogViewModelController
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Invites the user to an app survey: start opens the survey's page, snooze and dismiss close the dialog.
 */
class AppSurveyDialogActivity :
    BaseViewModelActivity<SurveyDialogNavigationDelegate, SurveyDialogViewModel>(), SurveyDialogNavigationDelegate {

    companion object {
        fun intent(context: Context, appSurveyViewData: AppSurveyViewData): Intent =
            Intent(context, AppSurveyDialogActivity::class.java).extraSerializedData(
                JsonParserFactory.navigation.encodeToString(AppSurveyViewData.serializer(), appSurveyViewData)
            )
    }

    override val viewModelController: AppSurveyDialogViewModelController by lazy {
        getViewModelController(AppSurveyDialogViewModelController::class, extraSerializedData)
    }

    private val binding by lazy {
        ActivitySurveyDialogBinding.inflate(layoutInflater).apply {
            lifecycleOwnerWrapper = LifecycleOwnerWrapper(this@AppSurveyDialogActivity)
            viewModel = viewModelController.viewModel
        }
    }

    override fun getBinding(): ViewDataBinding = binding

    override fun startSurvey(url: String) {
        WebHelper.launchUrl(this, url)
        finish()
    }

    override fun onDismiss() = finish()
}
